/*
 * Reads and writes the protobuf wire form of a ClprBundleRequest: two uint64 counters, a channel
 * status enum and a bytes field. parseImpl loops over tags, assigns each known field and passes
 * any other tag to defaultCase, which rejects, stores or skips it depending on strictMode and
 * parseUnknownFields. The two writeImpl methods emit the four fields in field-number order, to a
 * stream or to a byte array, and then append any stored unknown fields. The status is held as an
 * Object during parsing so that an ordinal with no matching constant survives as its number. A
 * static counter shared across parses sizes the unknown-field list.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.ClprBundleRequest;
import com.evnovia.hapi.node.state.clpr.ClprChannelStatus;
import com.evnovia.hapi.node.state.clpr.schema.ClprBundleRequestSchema;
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

/**
 * Protobuf codec for {@link ClprBundleRequest}
 */
public final class ClprBundleRequestProtoCodec extends Codec<ClprBundleRequest> {

    /**
     * Builds the record from tags until the input is exhausted, starting each field at its
     * default: zero, status ordinal 0 and empty bytes. A later occurrence of a field overwrites an
     * earlier one. Exceptions other than ParseException are wrapped in one.
     */
    @NonNull
    @SuppressWarnings({"rawtypes", "DuplicatedCode"})
    @Override
    protected final ClprBundleRequest parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_current_received_message_id_ = 0;
            Object temp_current_status_ = ClprChannelStatus.fromProtobufOrdinal(0);
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_current_trust_anchor_id_ = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            long temp_current_endpoint_manifest_version_ = 0;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int t;
                try {
                    // Running out of data while reading a tag ends parsing normally.
                    t = input.readVarInt(false);
                } catch (EOFException ex) {
                    break;
                }
                final int field = t >>> 3;
                FieldDefinition f;
                f = ClprBundleRequestSchema.getField(field);
                // Matching on the full tag means a known field with the wrong wire type falls
                // through to defaultCase and fails there.
                switch (t) {
                // Tag 8 is field 1 with wire type 0 (varint). Tags 16 and 32 are fields 2 and 4,
                // also varints, and tag 26 is field 3 with wire type 2.
                case (8): { // current_received_message_id
                    final long value;
                    value = ProtoParserTools.readUint64(input);
                    temp_current_received_message_id_ = value;
                    break;
                }
                case (16): { // current_status
                    final Object value;
                        final int enumOrdinal = ProtoParserTools.readEnum(input);
                        final ClprChannelStatus temp = ClprChannelStatus.fromProtobufOrdinal(enumOrdinal);
                        // unrecognized ordinals are kept as their raw number
                        value = (temp == ClprChannelStatus.UNRECOGNIZED) ? Integer.valueOf(enumOrdinal) : temp;
                    temp_current_status_ = value;
                    break;
                }
                case (26): { // current_trust_anchor_id
                    final com.evnovia.pbj.runtime.io.buffer.Bytes value;
                    // The length of the bytes is capped by maxSize.
                    value = ProtoParserTools.readBytes(input, maxSize);
                    temp_current_trust_anchor_id_ = value;
                    break;
                }
                case (32): { // current_endpoint_manifest_version
                    final long value;
                    value = ProtoParserTools.readUint64(input);
                    temp_current_endpoint_manifest_version_ = value;
                    break;
                }
                default:
                    // The returned list replaces the local because defaultCase creates it when the
                    // first unknown field is stored.
                    $unknownFields = defaultCase(t, field, f, strictMode, parseUnknownFields,
                             $unknownFields, input, maxSize);
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are sorted into natural order before being stored, and the shared
                // sizing hint grows to the largest count seen.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new ClprBundleRequest(
                temp_current_received_message_id_,
                temp_current_status_,
                temp_current_trust_anchor_id_,
                temp_current_endpoint_manifest_version_,
                $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Starting capacity for unknown-field lists. It is shared by every parse through this class
     * and only ever raised.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * The low three bits of the tag are the wire type and the rest is the field number, so tag 58
     * is field 7 with wire type 2. Field 0 and wire types above 5 fail as malformed. A field the
     * schema lacks fails under strictMode, is kept with its raw bytes under parseUnknownFields,
     * and is skipped otherwise. A field the schema knows reaches this method only with an
     * unexpected wire type, so it fails.
     */
    @SuppressWarnings({"InnerClassTooDeeplyNested", "ForLoopReplaceableByForEach", "DuplicatedCode", "DelegatedDuplicateCode"})
    private List<UnknownField> defaultCase(
            final int t,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize
    ) throws ParseException, IOException {
        final int wireType = t & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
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
        }
        throw new IOException(
                "Bad tag [" + t + "], field [" + field + "] " + "wireType [" + wireType + "]");
    }

    /**
     * Writes fields 1 to 4 in order, with the status written as the ordinal from
     * currentStatusProtoOrdinal rather than as the enum object. Stored unknown fields follow, each
     * as a tag rebuilt from its field number and wire-type ordinal, then its raw bytes.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final void writeImpl(@NonNull final ClprBundleRequest data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, ClprBundleRequestSchema.CURRENT_RECEIVED_MESSAGE_ID,
                data.currentReceivedMessageId(), true);
        ProtoWriterTools.writeEnumProtoOrdinal(out, ClprBundleRequestSchema.CURRENT_STATUS,
                data.currentStatusProtoOrdinal());
        ProtoWriterTools.writeBytes(out, ClprBundleRequestSchema.CURRENT_TRUST_ANCHOR_ID,
                data.currentTrustAnchorId(), true);
        ProtoWriterTools.writeLong(out, ClprBundleRequestSchema.CURRENT_ENDPOINT_MANIFEST_VERSION,
                data.currentEndpointManifestVersion(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * This is the array form of the stream writer. Each helper returns its byte count, which
     * advances offset, and the method returns the total written since startOffset.
     */
    @SuppressWarnings({"ALL", "DuplicatedCode", "DataFlowIssue"})
    @Override
    protected final int writeImpl(@NonNull final ClprBundleRequest data, @NonNull final byte[] output,
             int startOffset) {
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                ClprBundleRequestSchema.CURRENT_RECEIVED_MESSAGE_ID, data.currentReceivedMessageId(), true);
        offset += ProtoArrayWriterTools.writeEnumProtoOrdinal(output, offset, ClprBundleRequestSchema.CURRENT_STATUS,
                data.currentStatusProtoOrdinal());
        offset += ProtoArrayWriterTools.writeBytes(output, offset,
                ClprBundleRequestSchema.CURRENT_TRUST_ANCHOR_ID, data.currentTrustAnchorId(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset,
                ClprBundleRequestSchema.CURRENT_ENDPOINT_MANIFEST_VERSION, data.currentEndpointManifestVersion(),
                true);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Delegates to the record's protobufSize.
     */
    @Override
    public int measureRecord(ClprBundleRequest data) {
        return data.protobufSize();
    }

    @Override
    public ClprBundleRequest getDefaultInstance() {
        return ClprBundleRequest.DEFAULT;
    }
}
