/*
 * Converts BlockNodeVersions records and their nested PluginVersion records to and from protobuf
 * wire bytes, with one codec class per record type. Each parseImpl reads tags in a loop until the
 * input runs out and switches on the full tag value. Nested messages are parsed by narrowing the
 * input limit to the declared length and calling the nested type's PROTOBUF codec with one less
 * depth. Tags that match no case go to defaultCase, which rejects malformed tags and then fails in
 * strict mode, keeps the raw bytes as unknown fields, or skips them. Both writeImpl overloads emit
 * known fields in field-number order and then replay the stored unknown fields, so bytes parsed
 * with unknown-field capture can be written back out.
 */
package org.selvenix.block.api.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockNodeVersions;
import org.selvenix.block.api.schema.BlockNodeVersionsSchema;

/**
 * Codec for the outer record. Its three known fields are all length-delimited, so each expected
 * tag is field number times eight plus wire type 2: field 1 gives 10, field 2 gives 18 and field 3
 * gives 26.
 */
@SuppressWarnings({"unused", "cast", "unchecked"})
public final class BlockNodeVersionsProtoCodec extends Codec<BlockNodeVersions> {
    /**
     * Default constructor.
     */
    public BlockNodeVersionsProtoCodec(){}


    /** The initial size of the unknown fields list. This is updated based on the observed maximum */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final BlockNodeVersions parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
        // Depth is checked first so that each nested level, called with maxDepth - 1, fails once
        // nesting goes past the caller's limit. With maxDepth 0 this message still parses, but any
        // non-empty sub-message throws.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Singular message fields start as null, so an absent field stays distinct from one
            // sent empty, which becomes SemanticVersion.DEFAULT. The null also drives the
            // strict-mode duplicate check below.
            SemanticVersion temp_stream_proto_version = null;
            SemanticVersion temp_block_node_version = null;
            // The repeated field starts as the shared empty list and is replaced by whatever
            // addToList returns, so nothing is allocated when the field never appears.
            List<BlockNodeVersions.PluginVersion> temp_installed_plugin_versions = Collections.emptyList();
            // Created by defaultCase only when an unknown field is actually kept.
            List<UnknownField> $unknownFields = null;
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the data ended on a field
                    // boundary, so it ends the loop normally instead of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The low three bits of the tag are the wire type, and shifting them off leaves
                // the field number; for example, tag 26 gives field 3.
                final int field = tag >>> 3;
                // Looked up only for defaultCase, which uses it to tell an unknown field from a
                // known field sent with an unexpected wire type.
                final FieldDefinition f = BlockNodeVersionsSchema.getField(field);
                // Because the switch uses the whole tag rather than the field number, a known
                // field reaches its case only with its expected wire type. Any other encoding of
                // that field falls through to default.
                switch (tag) {
                    case 10: {
                        // In strict mode a second occurrence of a singular field is an error.
                        // Otherwise the later value overwrites the earlier one.
                        if (strictMode && temp_stream_proto_version != null) {
                            throw new ParseException("A non-repeated stream_proto_version encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final SemanticVersion value;
                        // A zero-length sub-message is the all-defaults message, so it becomes
                        // DEFAULT without calling the nested parser.
                        if (messageLength == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            // Caps a single embedded message at maxSize bytes before anything is
                            // read from it.
                            if (messageLength > maxSize) {
                                throw new ParseException("stream_proto_version size " + messageLength + " is greater than max " + maxSize);
                            }
                            // Both values are saved so that the limit can be narrowed to exactly
                            // this sub-message and restored afterwards.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try{
                                // Rejects a declared length that runs past the current limit; for
                                // example, position 40 plus length 30 exceeds a limit of 60. The
                                // outer catch turns this exception into a ParseException.
                                if (startPos+messageLength > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this sub-message, because its loop runs only while input has
                                // remaining bytes.
                                input.limit(startPos + messageLength);
                                value = SemanticVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parser must consume exactly the declared length.
                                // Stopping anywhere else is reported as an error.
                                if(startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restored in finally so the outer loop sees the full limit again,
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        temp_stream_proto_version = value;
                        break;
                    }
                    // Same steps as field 1, applied to field 2.
                    case 18: {
                        if (strictMode && temp_block_node_version != null) {
                            throw new ParseException("A non-repeated block_node_version encountered more than once");
                        }
                        final int messageLength = input.readVarInt(false);
                        final SemanticVersion value;
                        if (messageLength == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("block_node_version size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try{
                                if (startPos+messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = SemanticVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_block_node_version = value;
                        break;
                    }
                    case 26: {
                        // Repeated field, so there is no duplicate check; each occurrence appends
                        // one entry in arrival order.
                        final int messageLength = input.readVarInt(false);
                        final BlockNodeVersions.PluginVersion value;
                        if (messageLength == 0) {
                            value = BlockNodeVersions.PluginVersion.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("installed_plugin_versions size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try{
                                if (startPos+messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = BlockNodeVersions.PluginVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if(startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Checked before adding, so the list holds at most maxSize entries. The
                        // element count shares the same maxSize bound used for byte lengths.
                        if (temp_installed_plugin_versions.size() >= maxSize) throw new ParseException("installed_plugin_versions size %d is greater than max maxSize".formatted(temp_installed_plugin_versions.size()));
                        // Reassigned because addToList may return a different list from the one
                        // passed in, for example when the current one is the immutable empty list.
                        temp_installed_plugin_versions = ProtoParserTools.addToList(temp_installed_plugin_versions, value);
                        break;
                    }
                    default: {
                        // The returned list must be stored back because defaultCase creates it on
                        // the first kept unknown field.
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // Locks the list once parsing is done, so the record's repeated field cannot be
            // changed through it.
            if (temp_installed_plugin_versions instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            
            if ($unknownFields != null) {
                // Puts the kept unknown fields into their natural ordering before they are stored
                // on the record and later rewritten by writeImpl.
                Collections.sort($unknownFields);
                // The static size hint only grows, so later parses by any instance of this class
                // preallocate for the largest unknown-field count seen so far. For example, it
                // goes from 1 to 4 after a message with four unknown fields.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Absent singular fields are passed on as null.
            return new BlockNodeVersions(
                temp_stream_proto_version,
                temp_block_node_version,
                temp_installed_plugin_versions,
                $unknownFields);
        } catch (final Exception anyException) {
            // ParseExceptions pass through unchanged. Anything else, such as the IOExceptions from
            // defaultCase or the buffer exceptions from the length checks, is wrapped, so callers
            // only see ParseException.
            if(anyException instanceof ParseException parseException){
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Handles any tag that no case matched. It returns the unknown-field list, which may be newly
    // created, and the caller must keep it.
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> $unknownFields,
            ReadableSequentialData input, int maxSize) throws ParseException, IOException {
        // For example, tag 42 gives wire type 2 and field 5.
        final int wireType = tag & 0x07;
        // Field number 0 is never valid in protobuf, so such a tag means corrupt input.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            // Wire types above 5 are not defined by protobuf, so the value's extent is unknown and
            // it cannot be skipped.
            throw new IOException("Cannot understand wire_type of " + wireType);
        }else if (f == null) {
            // Unknown field number: strict mode fails. Otherwise the value is kept or skipped, so
            // the loop resumes at the next tag.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Sized from the shared hint, so typical messages do not need to regrow the list.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                // Keeps the field number, wire type and raw bytes so that writeImpl can emit the
                // field again.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(
                                input,
                                ProtoConstants.get(wireType),
                                maxSize)));
            } else {
                // Advances the input past the value without keeping it.
                ProtoParserTools.skipField(
                        input,
                        ProtoConstants.get(wireType),
                        maxSize);
            }
        } else {
            // The field number is known but its wire type differs from what its case expects. For
            // example, field 1 sent as a varint gives tag 8, which cannot be read as a message.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * Writes the data item to the output stream in proto format.
     *
     * @param data the data item to write
     * @param out the output stream to write to, must be in "writing mode"
     * @throws IOException If there was a problem writing to the output stream
     */
    @Override
    protected final void writeImpl(@NonNull final BlockNodeVersions data, @NonNull final WritableSequentialData out) throws IOException {
        // Known fields go out in ascending field-number order, before any unknown fields.
        ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.STREAM_PROTO_VERSION, data.streamProtoVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.BLOCK_NODE_VERSION, data.blockNodeVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, BlockNodeVersionsSchema.INSTALLED_PLUGIN_VERSIONS, data.installedPluginVersions(), BlockNodeVersions.PluginVersion.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // Rebuilds the tag from the stored field and the wire-type constant's ordinal. This
            // relies on that ordinal equalling the wire-type number that ProtoConstants.get mapped
            // during parsing; for example, field 5 with wire type 2 gives tag 42.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            // Only the tag is rebuilt; the bytes follow it exactly as they were extracted.
            uf.bytes().writeTo(out);
        });
    }

    /**
     * Writes the data item to the output array in proto format.
     *
     * @param data the data item to write
     * @param output the array to write to, must be big enough
     * @param startOffset the position to start writing at in output array
     * @return the number of bytes written from startOffset to final offset in output array
     */
    @Override
    protected final int writeImpl(@NonNull final BlockNodeVersions data, @NonNull final byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, which advances the offset for the next
        // field. The array must already be large enough, which measureRecord can be used to size.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeVersionsSchema.STREAM_PROTO_VERSION, data.streamProtoVersion(), SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeVersionsSchema.BLOCK_NODE_VERSION, data.blockNodeVersion(), SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, BlockNodeVersionsSchema.INSTALLED_PLUGIN_VERSIONS, data.installedPluginVersions(), BlockNodeVersions.PluginVersion.PROTOBUF);
        for(final UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns a byte count, not the end offset; for example, a start of 10 and an end of 52
        // give 42.
        return offset - startOffset;
    }

    /**
     * Returns encoded byte size for the given data item.
     *
     * @param data data item to measure size of
     * @return Number of bytes this object will take when written to a Protobuf stream
     */
    @Override
    public int measureRecord(BlockNodeVersions data) {
        // Delegates to the record's own size calculation, which must match what both writeImpl
        // overloads emit for callers that size an array from it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockNodeVersions getDefaultInstance(){ return BlockNodeVersions.DEFAULT; }

    // Codec for the nested plugin record, which holds a string id, a SemanticVersion message and a
    // repeated string list. It uses the same tag dispatch, nesting and unknown-field steps as the
    // outer codec but keeps its own static size hint.
    public static final class PluginVersionProtoCodec extends Codec<BlockNodeVersions.PluginVersion> {
        /**
         * Default constructor.
         */
        public PluginVersionProtoCodec(){}


        /** The initial size of the unknown fields list. This is updated based on the observed maximum */
        private static int $initialSizeOfUnknownFieldsArray = 1;

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        protected final BlockNodeVersions.PluginVersion parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize) throws ParseException {
            // When called from the outer codec, this receives the outer maxDepth minus one and
            // passes one less again to SemanticVersion.
            if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
            try {
                // The id defaults to the empty string rather than null, so an absent id and an
                // empty one parse to the same value.
                String temp_plugin_id = "";
                SemanticVersion temp_plugin_software_version = null;
                List<String> temp_plugin_feature_names = Collections.emptyList();
                List<UnknownField> $unknownFields = null;
                while(input.hasRemaining()) {
                    final int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (final EOFException e) {
                        break;
                    }
                    final int field = tag >>> 3;
                    final FieldDefinition f = BlockNodeVersionsSchema.PluginVersionSchema.getField(field);
                    // Tags 10 and 26 are length-delimited strings for fields 1 and 3, and tag 18
                    // is the embedded message for field 2.
                    switch (tag) {
                        case 10: {
                            final String value = ProtoParserTools.readString(input, maxSize);
                            // There is no duplicate check here, even in strict mode, so a repeated
                            // id keeps its last value.
                            temp_plugin_id = value;
                            break;
                        }
                        case 18: {
                            // Same handling as the outer codec's singular messages: strict mode
                            // rejects a second copy, and lenient mode keeps the last one.
                            if (strictMode && temp_plugin_software_version != null) {
                                throw new ParseException("A non-repeated plugin_software_version encountered more than once");
                            }
                            final int messageLength = input.readVarInt(false);
                            final SemanticVersion value;
                            if (messageLength == 0) {
                                value = SemanticVersion.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException("plugin_software_version size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try{
                                    if (startPos+messageLength > limitBefore) throw new BufferUnderflowException();
                                    // The limit is narrowed to this message and restored in
                                    // finally, so the SemanticVersion parser cannot read into the
                                    // plugin fields that follow.
                                    input.limit(startPos + messageLength);
                                    value = SemanticVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    if(startPos + messageLength != input.position()) throw new BufferOverflowException();
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }
                            temp_plugin_software_version = value;
                            break;
                        }
                        case 26: {
                            // Each occurrence appends one name, so the list keeps the order the
                            // names appear on the wire.
                            final String value = ProtoParserTools.readString(input, maxSize);
                            // At most maxSize names are accepted, because the check runs before
                            // each add.
                            if (temp_plugin_feature_names.size() >= maxSize) throw new ParseException("plugin_feature_names size %d is greater than max maxSize".formatted(temp_plugin_feature_names.size()));
                            temp_plugin_feature_names = ProtoParserTools.addToList(temp_plugin_feature_names, value);
                            break;
                        }
                        default: {
                            // Same handling as the outer defaultCase, except that recognition uses
                            // the plugin schema's field table.
                            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        }
                    }
                }
                // Frozen after the loop, just as the outer codec freezes its plugin list.
                if (temp_plugin_feature_names instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
                
                if ($unknownFields != null) {
                    Collections.sort($unknownFields);
                    // This hint belongs to PluginVersionProtoCodec alone and is separate from the
                    // outer class's hint.
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }
                return new BlockNodeVersions.PluginVersion(
                    temp_plugin_id,
                    temp_plugin_software_version,
                    temp_plugin_feature_names,
                    $unknownFields);
            } catch (final Exception anyException) {
                // As in the outer codec, every non-ParseException failure is wrapped in a
                // ParseException.
                if(anyException instanceof ParseException parseException){
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }

        /**
         * Repeats the outer helper, so any change to the unknown-field rules must be made in both.
         */
        private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode,
            boolean parseUnknownFields, List<UnknownField> $unknownFields,
            ReadableSequentialData input, int maxSize) throws ParseException, IOException {
            final int wireType = tag & 0x07;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }else if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(
                                    input,
                                    ProtoConstants.get(wireType),
                                    maxSize)));
                } else {
                    ProtoParserTools.skipField(
                            input,
                            ProtoConstants.get(wireType),
                            maxSize);
                }
            } else {
                // A known plugin field number with an unexpected wire type ends up here.
                throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
            }
            return $unknownFields;
        }

        /**
         * Writes the data item to the output stream in proto format.
         *
         * @param data the data item to write
         * @param out the output stream to write to, must be in "writing mode"
         * @throws IOException If there was a problem writing to the output stream
         */
        @Override
        protected final void writeImpl(@NonNull final BlockNodeVersions.PluginVersion data, @NonNull final WritableSequentialData out) throws IOException {
            // Fields are written in order 1, 2, 3, followed by any unknown fields.
            ProtoWriterTools.writeString(out, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_ID, data.pluginId(), true);
            ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_SOFTWARE_VERSION, data.pluginSoftwareVersion(), SemanticVersion.PROTOBUF);
            ProtoWriterTools.writeStringList(out, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_FEATURE_NAMES, data.pluginFeatureNames());
            if(!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
                // Same tag reconstruction as the outer codec: field shifted left by three, ORed
                // with the wire-type ordinal.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }

        /**
         * Writes the data item to the output array in proto format.
         *
         * @param data the data item to write
         * @param output the array to write to, must be big enough
         * @param startOffset the position to start writing at in output array
         * @return the number of bytes written from startOffset to final offset in output array
         */
        @Override
        protected final int writeImpl(@NonNull final BlockNodeVersions.PluginVersion data, @NonNull final byte[] output, int startOffset) {
            int offset = startOffset;
            // Offsets accumulate the same way as in the outer array writer.
            offset += ProtoArrayWriterTools.writeString(output, offset, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_ID, data.pluginId(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_SOFTWARE_VERSION, data.pluginSoftwareVersion(), SemanticVersion.PROTOBUF);
            offset += ProtoArrayWriterTools.writeStringList(output, offset, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_FEATURE_NAMES, data.pluginFeatureNames());
            for(final UnknownField uf: data.getUnknownFields()) {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            // The result is the number of bytes written, as in the outer codec.
            return offset - startOffset;
        }

        /**
         * Returns encoded byte size for the given data item.
         *
         * @param data data item to measure size of
         * @return Number of bytes this object will take when written to a Protobuf stream
         */
        @Override
        public int measureRecord(BlockNodeVersions.PluginVersion data) {
            // The size comes from the record, not from this codec, so it must stay consistent with
            // the two writers above.
            return data.protobufSize();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public BlockNodeVersions.PluginVersion getDefaultInstance(){ return BlockNodeVersions.PluginVersion.DEFAULT; }
    }
}
