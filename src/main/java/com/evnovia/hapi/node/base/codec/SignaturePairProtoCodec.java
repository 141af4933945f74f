/*
 * Reads and writes SignaturePair records in protobuf wire format. parse loops over tags, fills the
 * prefix and the signature one-of from length-delimited fields 1 to 6, and rejects, collects or
 * skips the fields it does not know. write emits the same fields followed by any collected unknown
 * fields. measure and fastEquals are built on parse, and the static initialUnknownFieldsSize is a
 * capacity hint shared by every parse call.
 */
package com.evnovia.hapi.node.base.codec;

import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.CONTRACT;
import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.ECDSA_384;
import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.ECDSA_SECP256K1;
import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.ED25519;
import static com.evnovia.hapi.node.base.SignaturePair.SignatureOneOfType.RSA_3072;

import com.evnovia.hapi.node.base.SignaturePair;
import com.evnovia.hapi.node.base.schema.SignaturePairSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parses and writes {@link SignaturePair}'s in protobuf format.
 */
public final class SignaturePairProtoCodec extends Codec<SignaturePair> {
    /**
     * Raised after each parse to the largest unknown-field count seen so far and never lowered.
     */
    private static int initialUnknownFieldsSize = 1;

    /** {@link OneOf} value for an unset signature */
    public static final OneOf<SignaturePair.SignatureOneOfType> SIGNATURE_UNSET = new OneOf<>(SignaturePair.SignatureOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    public SignaturePair parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes pubKeyPrefix = Bytes.EMPTY;
            OneOf<SignaturePair.SignatureOneOfType> signature = SIGNATURE_UNSET;
            // Stays null unless an unknown field is actually kept, so messages without any
            // allocate no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                // An EOFException while reading a tag is taken as the normal end of the message,
                // not as an error.
                try {
                    // read tag type
                    tag = input.readVarInt(false);
                } catch(EOFException e){
                    // no more content to read
                    break;
                }
                int field = tag >>> ProtoParserTools.TAG_FIELD_OFFSET;
                final FieldDefinition fieldDefinition = SignaturePairSchema.getField(field);
                // Cases match the whole tag, that is field number and wire type together: under
                // protobuf's field << 3 | wire type rule, 10 is field 1 with wire type 2
                // (length-delimited), 18 is field 2, and so on up to 50 for field 6.
                switch (tag) {
                    case 10: // pubKeyPrefix, Bytes
                        final Bytes value = ProtoParserTools.readBytes(input, 2097152L);
                        pubKeyPrefix = value;
                        continue;

                    case 18: // contract, Bytes
                        // A later signature field replaces an earlier one, so when several one-of
                        // members appear only the last survives.
                        signature = new OneOf<>(CONTRACT, ProtoParserTools.readBytes(input, 2097152L));
                        continue;

                    case 26: // ed25519, Bytes
                        signature = new OneOf<>(ED25519, ProtoParserTools.readBytes(input, 2097152L));
                        continue;

                    case 34: // RSA_3072, Bytes
                        signature = new OneOf<>(RSA_3072, ProtoParserTools.readBytes(input, 2097152L));
                        continue;

                    case 42: // ECDSA_384, Bytes
                        signature = new OneOf<>(ECDSA_384, ProtoParserTools.readBytes(input, 2097152L));
                        continue;

                    case 50: // ECDSA_secp256k1, Bytes
                        signature = new OneOf<>(ECDSA_SECP256K1, ProtoParserTools.readBytes(input, 2097152L));
                        continue;

                    // Reached both for unknown field numbers and for known fields sent with an
                    // unexpected wire type.
                    default: {
                        final int wireType = tag & ProtoParserTools.TAG_WIRE_TYPE_MASK;
                        // Field number 0 is invalid in protobuf, and wire types above 5 are
                        // undefined.
                        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
                        if (fieldDefinition == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialUnknownFieldsSize);
                                }
                                // The field's raw encoded bytes are kept so that write can emit
                                // them again unchanged.
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L); // read and discard. If configured to not skip then collect them
                            }
                        } else {
                            // A known field with the wrong wire type is rejected: tag 8 is field 1
                            // with wire type 0 and lands here, since only tag 10 is accepted for
                            // field 1.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                        // This break leaves only the switch; the while loop goes on to the next
                        // tag.
                        break;
                    }
                }
            }
            if (unknownFields != null) {
                // Unknown fields are sorted before the record is built, so their order does not
                // depend on input order.
                Collections.sort(unknownFields);
                initialUnknownFieldsSize = Math.max(initialUnknownFieldsSize, unknownFields.size());
            }
            return new SignaturePair(pubKeyPrefix, signature, unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions are rethrown as they are rather than nested, and anything else is
            // wrapped once.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull SignaturePair data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, SignaturePairSchema.PUB_KEY_PREFIX, data.pubKeyPrefix(), true);
        // Only the branch matching the one-of kind writes; the cast is needed because as() returns
        // a generic value.
        if(data.signature().kind() == CONTRACT) ProtoWriterTools.writeBytes(out, SignaturePairSchema.CONTRACT, (RandomAccessData)data.signature().as(), true);
        if(data.signature().kind() == ED25519) ProtoWriterTools.writeBytes(out, SignaturePairSchema.ED25519, (RandomAccessData)data.signature().as(), true);
        if(data.signature().kind() == RSA_3072) ProtoWriterTools.writeBytes(out, SignaturePairSchema.RSA_3072, (RandomAccessData)data.signature().as(), true);
        if(data.signature().kind() == ECDSA_384) ProtoWriterTools.writeBytes(out, SignaturePairSchema.ECDSA_384, (RandomAccessData)data.signature().as(), true);
        if(data.signature().kind() == ECDSA_SECP256K1) ProtoWriterTools.writeBytes(out, SignaturePairSchema.ECDSA_SECP256K1, (RandomAccessData)data.signature().as(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                // Each unknown field's tag is rebuilt from its field number and the wire type's
                // enum ordinal, then the raw bytes captured during parse follow it.
                final var tag = uf.field() << com.evnovia.pbj.runtime.ProtoParserTools.TAG_FIELD_OFFSET | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes parse consumes from the current position, which leaves input
     * advanced past the message; malformed input throws instead of giving a length.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final var start = input.position();
        parse(input); // make measurement line up with spec, or throw if the parse would throw
        final var end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(SignaturePair data) {
        // Uses the record's own size computation, without writing anything.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull SignaturePair item, @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the whole message and compares the results with equals, so input is consumed and
        // any parse error propagates.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SignaturePair getDefaultInstance() {
        return SignaturePair.DEFAULT;
    }
}
