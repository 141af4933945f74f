/*
 * Reads and writes ClprCompleteChannelTransactionBody in protobuf wire format. parseImpl loops
 * over tagged fields until the input runs out and switches on the full tag, so a known field
 * number that arrives with an unexpected wire type falls through to defaultCase, which rejects it.
 * Fields the schema does not know are rejected, kept or skipped depending on strictMode and
 * parseUnknownFields. The two writeImpl variants emit the same byte sequence, one to a stream and
 * one into an array: fields in field number order, then any retained unknown fields. measureRecord
 * reports the size needed for the array form, and the static sizing hint is the only state shared
 * between calls.
 */
package com.evnovia.hapi.node.clpr.codec;

import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.clpr.ClprCompleteChannelTransactionBody;
import com.evnovia.hapi.node.clpr.ClprSignatureScheme;
import com.evnovia.hapi.node.clpr.schema.ClprCompleteChannelTransactionBodySchema;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"DuplicatedCode", "rawtypes", "NullableProblems"})
/**
 * Protobuf Codec for {@link ClprCompleteChannelTransactionBody}.
 */
public final class ClprCompleteChannelTransactionBodyProtoCodec extends Codec<ClprCompleteChannelTransactionBody> {
    // Initial capacity for each new unknown-field list. After each parse it is raised to the
    // largest count seen and never lowered, so later messages with many unknown fields avoid
    // regrowing the list. It is shared by every parse through this class.
    private static int $initialSizeOfUnknownFieldsArray = 1;
    // Fields may appear in any order, and a repeated bytes or enum field simply overwrites the
    // earlier value.
    @Override
    @NonNull
    protected final ClprCompleteChannelTransactionBody parseImpl(@NonNull final ReadableSequentialData input, boolean strictMode, final boolean parseUnknownFields, final int maxDepth , final int maxSize) throws ParseException {
        // Reject payloads nested deeper than allowed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize local variables for parsing
            Bytes temp_channel_id = Bytes.EMPTY;
            Bytes temp_public_key = Bytes.EMPTY;
            Bytes temp_signature = Bytes.EMPTY;
            // Typed as Object so that an enum ordinal with no matching constant can be kept as an
            // Integer instead of being replaced; the record constructor receives either form.
            Object temp_signature_scheme = ClprSignatureScheme.fromProtobufOrdinal(0);
            ContractID temp_verifier_contract = null;
            Bytes temp_config_proof_bytes = Bytes.EMPTY;
            Bytes temp_endpoint_manifest_proof_bytes = Bytes.EMPTY;

            // Temporary working variable for parsing the field number and wire type
            int tag;

            // Variables for tracking data for unknown fields
            List<UnknownField> $unknownFields = null;

            // Loop through all the remaining fields
            while (input.hasRemaining()) {
                try {
                    // Tags are unsigned varints, and running out of data while reading one ends
                    // the loop instead of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // If we reach the end of the input, we can assume we have read all the fields
                    break;
                }
                // The low three bits hold the wire type and the remaining bits the field number.
                // For example, tag 42 is 5 << 3 | 2, which is field 5 with the length-delimited
                // wire type.
                final int field = tag >>> 3;
                final FieldDefinition f = ClprCompleteChannelTransactionBodySchema.getField(field);
                // Matching the whole tag rather than just the field number means each case also
                // checks the wire type. Tags 10, 18, 26, 50 and 58 are fields 1, 2, 3, 6 and 7 as
                // length-delimited bytes, and 32 is field 4 as a varint.
                switch (tag) {
                    case 10: { // channel_id
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_channel_id = value;
                    }
                    break;
                    case 18: { // public_key
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_public_key = value;
                    }
                    break;
                    case 26: { // signature
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_signature = value;
                    }
                    break;
                    case 32: { // signature_scheme
                        int enumOrdinal = ProtoParserTools.readEnum(input);
                        final ClprSignatureScheme value = ClprSignatureScheme.fromProtobufOrdinal(enumOrdinal);
                        // A recognised scheme is stored as the enum and anything else as its raw
                        // ordinal, so ordinal 99 with no matching constant is kept as Integer 99
                        // rather than UNRECOGNIZED.
                        temp_signature_scheme = value != ClprSignatureScheme.UNRECOGNIZED ? value : Integer.valueOf(enumOrdinal);
                    }
                    break;
                    case 42: { // verifier_contract
                        // In strict mode a second occurrence of this message field is an error;
                        // otherwise the later occurrence replaces the earlier one rather than
                        // being merged into it.
                        if (strictMode && temp_verifier_contract != null)
                            throw new ParseException("A non-repeated verifier_contract encountered more than once");
                        final ContractID value;
                        final int messageLength = input.readVarInt(false);
                        // A zero length means an empty embedded message, which becomes
                        // ContractID.DEFAULT rather than null, so the field still counts as
                        // present.
                        if (messageLength == 0) value = ContractID.DEFAULT;
                        else {
                            if (messageLength > maxSize) throw new ParseException("verifier_contract size " + messageLength + " is greater than max " + maxSize);
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit in what is left before the current
                                // limit. The limit is then narrowed so the nested parser cannot
                                // read past this field, and the position check afterwards rejects
                                // a nested parse that stopped short of the declared end.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = ContractID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally runs on success and failure
                                // alike, so the outer loop sees the full input again after this
                                // field.
                                input.limit(limitBefore);
                            }
                        }
                        temp_verifier_contract = value;
                    }
                    break;
                    case 50: { // config_proof_bytes
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_config_proof_bytes = value;
                    }
                    break;
                    case 58: { // endpoint_manifest_proof_bytes
                        final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_endpoint_manifest_proof_bytes = value;
                    }
                    break;
                    default: {
                        // Any other tag goes to defaultCase, which may create the unknown-field
                        // list on first use and returns it, so the returned reference must replace
                        // the local one.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }

            // The list stays null when no unknown field was retained, and in that case the record
            // receives null.
            if ($unknownFields != null) {
                // Sort the unknown fields by field number
                Collections.sort($unknownFields);

                // Update the initial size of the unknown fields list
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new ClprCompleteChannelTransactionBody(
                    temp_channel_id, temp_public_key, temp_signature, temp_signature_scheme, temp_verifier_contract, temp_config_proof_bytes, temp_endpoint_manifest_proof_bytes, $unknownFields);
        } catch (Exception anyException) {
            // A ParseException from inside, including one from the nested parser, passes through
            // unchanged; anything else, such as the buffer exceptions thrown above, is wrapped.
            if (anyException instanceof ParseException parseException) throw parseException;
            throw new ParseException(anyException);
        }
    }

    // Handles a tag that parseImpl did not match and returns the unknown-field list, which may
    // have been created here.
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> $unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // Unknown field
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf and wire types above 5 do not exist, so both
        // mean corrupt input.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // A null definition means the schema does not know this field number. Strict mode rejects
        // it; parseUnknownFields keeps its raw value together with its number and wire type;
        // otherwise the value is skipped so reading continues at the next tag.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            // A known field number reaching this point came with a wire type its case does not
            // accept; for example, field 1 sent as a varint has tag 8, not 10.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
    }

    // Writes fields in ascending field number order, with the scheme written from its protobuf
    // ordinal rather than from the enum constant.
    @Override
    protected final void writeImpl(@NonNull ClprCompleteChannelTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, ClprCompleteChannelTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        ProtoWriterTools.writeBytes(out, ClprCompleteChannelTransactionBodySchema.PUBLIC_KEY, data.publicKey(), true);
        ProtoWriterTools.writeBytes(out, ClprCompleteChannelTransactionBodySchema.SIGNATURE, data.signature(), true);
        ProtoWriterTools.writeEnumProtoOrdinal(out, ClprCompleteChannelTransactionBodySchema.SIGNATURE_SCHEME, data.signatureSchemeProtoOrdinal());
        ProtoWriterTools.writeMessage(out, ClprCompleteChannelTransactionBodySchema.VERIFIER_CONTRACT, data.verifierContract(), ContractID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, ClprCompleteChannelTransactionBodySchema.CONFIG_PROOF_BYTES, data.configProofBytes(), true);
        ProtoWriterTools.writeBytes(out, ClprCompleteChannelTransactionBodySchema.ENDPOINT_MANIFEST_PROOF_BYTES, data.endpointManifestProofBytes(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Each unknown field's tag is rebuilt from its number and the ordinal of its wire
                // type constant, so field 9 with wire type 2 gives 74. Its stored bytes follow
                // unchanged.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    // Array form of the same encoding. Each helper writes at the running offset and returns its
    // byte count, and the method returns the total written. output must already have room from
    // startOffset on.
    @Override
    protected final int writeImpl(@NonNull ClprCompleteChannelTransactionBody data, @NonNull byte[] output, final int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteChannelTransactionBodySchema.CHANNEL_ID, data.channelId(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteChannelTransactionBodySchema.PUBLIC_KEY, data.publicKey(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteChannelTransactionBodySchema.SIGNATURE, data.signature(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, ClprCompleteChannelTransactionBodySchema.SIGNATURE_SCHEME, data.signatureSchemeProtoOrdinal());
        offset += ProtoArrayWriterTools.writeMessage(output, offset, ClprCompleteChannelTransactionBodySchema.VERIFIER_CONTRACT, data.verifierContract(), ContractID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteChannelTransactionBodySchema.CONFIG_PROOF_BYTES, data.configProofBytes(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, ClprCompleteChannelTransactionBodySchema.ENDPOINT_MANIFEST_PROOF_BYTES, data.endpointManifestProofBytes(), true);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output,offset);
        }
        return offset - startOffset;
    }

    // The encoded size comes from the record itself rather than from this codec.
    @Override
    public int measureRecord(ClprCompleteChannelTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public ClprCompleteChannelTransactionBody getDefaultInstance() {return ClprCompleteChannelTransactionBody.DEFAULT;}
}
