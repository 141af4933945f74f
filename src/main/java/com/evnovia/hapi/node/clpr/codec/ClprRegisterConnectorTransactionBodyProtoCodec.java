/*
 * Converts a ClprRegisterConnectorTransactionBody to and from protobuf binary. The message has one
 * known field, the bytes field commitment. Parsing reads tags in a loop, stores field 1 directly
 * and passes every other tag to defaultCase, which rejects, keeps or skips it according to
 * strictMode and parseUnknownFields. Both writeImpl methods write commitment first and then any
 * kept unknown fields in their stored order, one to a stream and one into an array. The static
 * size hint is shared by every parse of this type in the process.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.clpr.ClprRegisterConnectorTransactionBody;
import com.evnovia.hapi.node.clpr.schema.ClprRegisterConnectorTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClprRegisterConnectorTransactionBodyProtoCodec extends Codec<ClprRegisterConnectorTransactionBody> {
    /** 
     * We have to keep track of what is the maximum number of "unknown fields" that we have ever seen while parsing
     * instances of this message. Useful for usage pattern where we have many of this messages, and we do not want
     * to create a lot of garbage array lists over and over.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ClprRegisterConnectorTransactionBody parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize) throws ParseException {
        // Depth is checked before any byte is read, so a nesting chain that has used up its
        // allowance fails at once.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // -- Mutable fields
            Bytes temp_commitment = Bytes.EMPTY;
            // -- While more bytes to read ...
            List<UnknownField> $unknownFields = null;
            // Fields that never appear keep their defaults, so an empty input yields a body with
            // an empty commitment and no unknown fields.
            while (input.hasRemaining()) {
                final int tag;
                final int field;
                final FieldDefinition f;
                try {
                    tag = input.readVarInt(false);
                    // The low three bits of the tag are the wire type and the rest is the field
                    // number, so tag 10 gives field 1.
                    field = tag >>> 3;
                    f = ClprRegisterConnectorTransactionBodySchema.getField(field);
                } catch (EOFException ex) {
                    // A tag cut off at the end of input ends the loop quietly instead of failing.
                    break;
                }
                // Matching on the whole tag rather than the field number matters here. Field 1
                // with any wire type other than length-delimited falls to the default branch,
                // finds its schema entry and is rejected as a bad tag.
                switch (tag) {
                    // -- Field 1 - commitment, type = bytes
                    case 10: {
                        // Tag 10 is field 1 (1 << 3) with wire type 2, length-delimited, and
                        // maxSize is passed as the limit for the read.
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        // If field 1 appears more than once, each later value replaces the earlier
                        // one, so the last occurrence wins.
                        temp_commitment = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Kept unknown fields are sorted by UnknownField's own ordering before being stored.
            // The hint then grows to the largest count seen and never shrinks, so later lists
            // start with that capacity.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                ClprRegisterConnectorTransactionBodyProtoCodec.$initialSizeOfUnknownFieldsArray =
                                Math.max(ClprRegisterConnectorTransactionBodyProtoCodec.$initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprRegisterConnectorTransactionBody(
                temp_commitment,
                $unknownFields);
        } catch (Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. Any other
            // exception, such as an IOException from defaultCase, is wrapped in a new
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag parseImpl does not match and returns the unknown-field list, which may be
     * newly created, still null, or grown by one entry.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> $unknownFields,
            ReadableSequentialData input, int maxSize) throws ParseException, IOException{
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf; for example, tag 2 gives field 0 and is
        // rejected here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Protobuf defines no wire types 6 or 7.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // A non-null definition means the field is known but arrived with an unexpected wire type,
        // which is the bad-tag error below.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    // The list is created lazily from the shared hint, so a message without
                    // unknown fields allocates no list at all.
                    $unknownFields = new ArrayList<>(ClprRegisterConnectorTransactionBodyProtoCodec.$initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                       ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping still consumes the field's bytes, so the next tag read starts in the
                // right place.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final ClprRegisterConnectorTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // Write field 'commitment' of type bytes
        ProtoWriterTools.writeBytes(out, ClprRegisterConnectorTransactionBodySchema.COMMITMENT, data.commitment(), true);
        // Unknown fields follow the known field. Each tag is rebuilt from the field number and the
        // wire type's ordinal; field 5 with wire type 2 gives 5 << 3 | 2 = 42.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((uf) -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes are written unchanged right after the tag.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final ClprRegisterConnectorTransactionBody data, @NonNull byte[] output, int startOffset) {
        // offset always points at the next free index. For example, starting at 100 and writing 12
        // bytes leaves it at 112, and 12 is returned.
        int offset = startOffset;
        // Write field 'commitment' to the byte array
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprRegisterConnectorTransactionBodySchema.COMMITMENT, data.commitment(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
             offset += uf.bytes().writeTo(output,offset );
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ClprRegisterConnectorTransactionBody data) {
        // The size comes from the record itself rather than from encoding it here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClprRegisterConnectorTransactionBody getDefaultInstance() { return ClprRegisterConnectorTransactionBody.DEFAULT; }
}
