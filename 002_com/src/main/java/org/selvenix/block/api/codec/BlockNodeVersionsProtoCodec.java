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
 * Protobuf codec for BlockNodeVersions.
 */
@SuppressWarnings({"DuplicatedCode", "unused"})
public final class BlockNodeVersionsProtoCodec implements Codec<BlockNodeVersions> {
    /** Default Constructor */
    public BlockNodeVersionsProtoCodec() {
    }

    // Capacity hint for new unknown-field lists, shared by every parse with this codec. It only
    // grows, up to the largest unknown-field count seen in one message, so later messages with the
    // same unknowns avoid resizing.
    private static int $initialSizeOfUnknownFieldsArray = 1;

    @Override
    @NonNull
    public BlockNodeVersions parse(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            int maxDepth,
            int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means nesting went
        // one level past the allowed depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        
        try {
            // fields for this object type
            SemanticVersion temp_stream_proto_version = null;
            SemanticVersion temp_block_node_version = null;
            // Starts as the shared empty list. addToList returns the list to keep using, so its
            // result is stored back every time.
            List<BlockNodeVersions.PluginVersion> temp_installed_plugin_versions = Collections.emptyList();
            // unknown fields
            List<UnknownField> $unknownFields = null;
            // read all fields from the input stream until there are none left
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // field number is held above the 3 wire type bits of the tag
                final int field = tag >>> 3;
                final FieldDefinition f = BlockNodeVersionsSchema.getField(field);
                // Cases match the whole tag, not the field number. Since tag = field << 3 | wire
                // type, 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited). A
                // known field sent with any other wire type falls to the default case, which
                // rejects it.
                switch (tag) {
                    case 10: { // parse field stream_proto_version
                        int messageLength = input.readVarInt(false);

                        final SemanticVersion value;
                        // A zero-length sub-message becomes the default instance without calling
                        // the nested parser.
                        if (messageLength == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            // The declared length is checked against maxSize before it moves the
                            // limit, so a huge length varint is rejected before any read is
                            // attempted.
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "stream_proto_version size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A length running past the current limit means a truncated
                                // message. The underflow is wrapped into a ParseException below.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The nested parser reads until no input remains, so the limit is
                                // narrowed to the end of the sub-message. Without this it would
                                // consume the following fields of this message.
                                input.limit(startPos + messageLength);
                                value = SemanticVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // check we are now sitting at the correct location
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restored in finally so the outer loop sees the full input again,
                                // even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }

                        // If this field appears more than once, the last occurrence replaces
                        // earlier ones. Values are not merged.
                        temp_stream_proto_version = value;
                        break;
                    }
                    case 18: { // parse field block_node_version
                        int messageLength = input.readVarInt(false);

                        final SemanticVersion value;
                        if (messageLength == 0) {
                            value = SemanticVersion.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "block_node_version size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = SemanticVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // check we are now sitting at the correct location
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }

                        temp_block_node_version = value;
                        break;
                    }
                    case 26: { // parse field installed_plugin_versions
                        int messageLength = input.readVarInt(false);

                        final BlockNodeVersions.PluginVersion value;
                        if (messageLength == 0) {
                            value = BlockNodeVersions.PluginVersion.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException(
                                        "installed_plugin_versions size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = BlockNodeVersions.PluginVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // check we are now sitting at the correct location
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // check limit of installed_plugin_versions
                        if (temp_installed_plugin_versions.size() >= maxSize) {
                            // The count is checked before adding, so at most maxSize elements are
                            // accepted; with maxSize 3 the fourth element throws. The message
                            // prints the literal text maxSize, not its value.
                            throw new ParseException("installed_plugin_versions size %d is greater than max maxSize"
                                .formatted(temp_installed_plugin_versions.size()));
                        }
                        // Each occurrence of tag 26 adds exactly one element.
                        temp_installed_plugin_versions = ProtoParserTools.addToList(
                            temp_installed_plugin_versions, value);
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                    }
                }
            }
            // make list fields read-only
            if (temp_installed_plugin_versions instanceof UnmodifiableArrayList ual) {
                // Only a list built by addToList is made read-only here. If no element arrived,
                // the field keeps the empty list it started with.
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Sorting gives an order independent of input order. Both write methods emit
                // unknown fields in this order, after all known fields.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Message fields that never appeared are passed as null, not as their default
            // instance. $unknownFields is also null when none were kept.
            return new BlockNodeVersions(
                    temp_stream_proto_version,
                    temp_block_node_version,
                    temp_installed_plugin_versions,
                    $unknownFields
            );
        } catch (Exception anyException) {
            // Callers only ever see ParseException. Existing ones pass through unchanged; anything
            // else, such as a buffer underflow or an IOException from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // Handles every tag no case matched. Returns the unknown-field list, created on first use, so
    // the caller stores the result back.
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
                                           final boolean parseUnknownFields, List<UnknownField> $unknownFields,
                                           final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {
        // wire type is held in the lowest 3 bits of the tag
        final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf; any tag from 0 to 7 lands here.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        }
        // Only wire types 0 to 5 are defined. 6 and 7 cannot be skipped because their length is
        // unknown.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        // a field known to the schema but with an unexpected tag is an error
        if (f != null) {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }else {
            // Strict mode rejects any field outside the schema. Otherwise the raw bytes are kept
            // when parseUnknownFields is set, or skipped, so the position always moves past the
            // field.
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input,ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        }
    }

    /**
     * Write the content to the specified {@link WritableSequentialData}.
     *
     * @param data   The data to write. Cannot be null.
     * @param out The output stream to write to. Cannot be null.
     * @throws IOException If there is an I/O error while writing.
     */
    @Override
    public void write(@NonNull final BlockNodeVersions data, @NonNull final WritableSequentialData out) throws IOException {

        // Known fields are written in field-number order, while parse accepts them in any order.
        ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.STREAM_PROTO_VERSION, data.streamProtoVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.BLOCK_NODE_VERSION, data.blockNodeVersion(), SemanticVersion.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, BlockNodeVersionsSchema.INSTALLED_PLUGIN_VERSIONS, data.installedPluginVersions(), BlockNodeVersions.PluginVersion.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from field number and wire type ordinal; field 7 with wire type
                // 2 gives 7 << 3 | 2 = 58. This relies on the ordinal matching the number
                // ProtoConstants.get mapped to that wire type while parsing.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold only the field body, so the tag written above must precede
                // them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the specified byte array.
     *
     * @param data   The data to write. Cannot be null.
     * @param output The output array to write to. Cannot be null.
     * @param startOffset This tells where to start writing into the output array. If your output object wants to include a byte[] and it 
     *                    is at offset 4 of the byte[] then this value would be 4
     * @return The actual number of written bytes.
     */
    @Override
    public int write(@NonNull final BlockNodeVersions data, @NonNull final byte[] output, final int startOffset) {
        // Each helper returns the count of bytes it wrote, so offset always points at the next
        // free byte. The array must already be large enough for the whole message.
        int offset = startOffset;

        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeVersionsSchema.STREAM_PROTO_VERSION, data.streamProtoVersion(), SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeVersionsSchema.BLOCK_NODE_VERSION, data.blockNodeVersion(), SemanticVersion.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, BlockNodeVersionsSchema.INSTALLED_PLUGIN_VERSIONS, data.installedPluginVersions(), BlockNodeVersions.PluginVersion.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // Same tag rebuild as the stream writer: field number shifted left 3, wire type
            // ordinal in the low bits.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Parses one object from the input and returns the number of bytes it took up.
     *
     * @param input The data to get size of.
     * @return the count of bytes consumed while parsing the object.
     * @throws ParseException If the data could not be parsed.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Parses a full object only to advance the position; the parsed object is discarded.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The cast to int assumes one object spans fewer than 2^31 bytes.
        return (int) (end - start);
    }

    /**
     * Returns the number of bytes the given object takes up when written as protobuf.
     *
     * @param data the object to measure
     * @return the protobuf size of the object
     */
    @Override
    public int measureRecord(BlockNodeVersions data) {
        return data.protobufSize();
    }

    /**
     * Parses an object from the input and compares it with the given item.
     *
     * @param item  The first object to compare. Cannot be null
     * @param input The input to parse the second object from. Cannot be null
     * @return true if the parsed object equals the item
     */
    @Override
    public boolean fastEquals(@NonNull final BlockNodeVersions item, @NonNull final ReadableSequentialData input) throws ParseException{
        // The input is fully parsed and compared with equals, so this costs a complete parse and
        // advances the input.
        return item.equals(parse(input));
    }

    /**
     * @return default instance to use a reference
     */
    @Override
    public BlockNodeVersions getDefaultInstance() { return BlockNodeVersions.DEFAULT; }

    // Codec for the nested PluginVersion message, following the same parse and write rules as the
    // outer codec.
    public static final class PluginVersionProtoCodec implements Codec<BlockNodeVersions.PluginVersion> {
        /**
         * Separate from the outer hint, so it grows only with unknown-field counts seen in plugin
         * versions.
         */
        private static int $initialSizeOfUnknownFieldsArray = 1;

        @NonNull
        @Override
        public BlockNodeVersions.PluginVersion parse(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        int maxDepth,
        final int maxSize)
        throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
        
            try {
                // fields for this object type
                String temp_plugin_id = "";
                SemanticVersion temp_plugin_software_version = null;
                List<String> temp_plugin_feature_names = Collections.emptyList();
                // unknown fields
                List<UnknownField> $unknownFields = null;
                // read all fields from the input stream until there are none left
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        tag = input.readVarInt(false);
                    } catch (EOFException e) {
                        break;
                    }
                    // field number is held above the 3 wire type bits of the tag
                    final int field = tag >>> 3;
                    final FieldDefinition f = BlockNodeVersionsSchema.PluginVersionSchema.getField(field);
                    // Tags 10, 18 and 26 are fields 1, 2 and 3. Strings and the sub-message share
                    // wire type 2.
                    switch (tag) {
                        case 10: { // parse field plugin_id
                            // The string length is bounded by maxSize. A repeated plugin_id
                            // replaces the earlier value.
                            final String value = ProtoParserTools.readString(input, maxSize);
                            temp_plugin_id = value;
                            break;
                        }
                        case 18: { // parse field plugin_software_version
                            int messageLength = input.readVarInt(false);

                            final SemanticVersion value;
                            if (messageLength == 0) {
                                value = SemanticVersion.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                    throw new ParseException(
                                            "plugin_software_version size " + messageLength + " is greater than max " + maxSize);
                                }
                                final long limitBefore = input.limit();
                                final long startPos = input.position();
                                try {
                                    if (startPos + messageLength > limitBefore) {
                                        throw new BufferUnderflowException();
                                    }
                                    input.limit(startPos + messageLength);
                                    value = SemanticVersion.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                    // check we are now sitting at the correct location
                                    if (startPos + messageLength != input.position()) {
                                        throw new BufferOverflowException();
                                    }
                                } finally {
                                    input.limit(limitBefore);
                                }
                            }

                            // A later occurrence replaces an earlier one; values are not merged.
                            temp_plugin_software_version = value;
                            break;
                        }
                        case 26: { // parse field plugin_feature_names
                            final String value = ProtoParserTools.readString(input, maxSize);
                            // check limit of plugin_feature_names
                            if (temp_plugin_feature_names.size() >= maxSize) {
                                // At most maxSize feature names are accepted, because the count is
                                // checked before adding.
                                throw new ParseException("plugin_feature_names size %d is greater than max maxSize"
                                    .formatted(temp_plugin_feature_names.size()));
                            }
                            temp_plugin_feature_names = ProtoParserTools.addToList(
                                temp_plugin_feature_names, value);
                            break;
                        }
                        default: {
                            $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        }
                    }
                }
                // make list fields read-only
                if (temp_plugin_feature_names instanceof UnmodifiableArrayList ual) {
                    ual.makeReadOnly();
                }
                if ($unknownFields != null) {
                    Collections.sort($unknownFields);
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }
                // An absent plugin_software_version is passed as null, not as the default
                // instance.
                return new BlockNodeVersions.PluginVersion(
                        temp_plugin_id,
                        temp_plugin_software_version,
                        temp_plugin_feature_names,
                        $unknownFields
                );
            } catch (Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }

        private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode,
                                               final boolean parseUnknownFields, List<UnknownField> $unknownFields,
                                               final ReadableSequentialData input, final int maxSize)
                throws ParseException, IOException {
            // wire type is held in the lowest 3 bits of the tag
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of "+field);
            }
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of "+wireType);
            }
            // a field known to the schema but with an unexpected tag is an error
            if (f != null) {
                // Same rules as the outer defaultCase, checked against the PluginVersion schema
                // instead.
                throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
            }else {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input,ProtoConstants.get(wireType), maxSize)));
                } else {
                    ProtoParserTools.skipField(input,ProtoConstants.get(wireType), maxSize);
                }
                return $unknownFields;
            }
        }

        /**
         * Write the content to the specified {@link WritableSequentialData}.
         *
         * @param data   The data to write. Cannot be null.
         * @param out The output stream to write to. Cannot be null.
         * @throws IOException If there is an I/O error while writing.
         */
        @Override public void write(@NonNull final BlockNodeVersions.PluginVersion data, @NonNull final WritableSequentialData out) throws IOException {

            ProtoWriterTools.writeString(out, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_ID, data.pluginId(), true);
            ProtoWriterTools.writeMessage(out, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_SOFTWARE_VERSION, data.pluginSoftwareVersion(), SemanticVersion.PROTOBUF);
            // Each feature name is written as its own tag 26 entry, matching parse, which adds one
            // name per tag.
            ProtoWriterTools.writeStringList(out, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_FEATURE_NAMES, data.pluginFeatureNames());
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Write the content to the specified byte array.
         *
         * @param data   The data to write. Cannot be null.
         * @param output The output array to write to. Cannot be null.
         * @param startOffset This tells where to start writing into the output array. If your output object wants to include a byte[] and it 
         *                    is at offset 4 of the byte[] then this value would be 4
         * @return The actual number of written bytes.
         */
        @Override
        public int write(@NonNull final BlockNodeVersions.PluginVersion data, @NonNull final byte[] output, final int startOffset) {
            int offset = startOffset;

            offset += ProtoArrayWriterTools.writeString(output, offset, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_ID, data.pluginId(), true);
            offset += ProtoArrayWriterTools.writeMessage(output, offset, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_SOFTWARE_VERSION, data.pluginSoftwareVersion(), SemanticVersion.PROTOBUF);
            offset += ProtoArrayWriterTools.writeStringList(output, offset, BlockNodeVersionsSchema.PluginVersionSchema.PLUGIN_FEATURE_NAMES, data.pluginFeatureNames());
            for (final UnknownField uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            return offset - startOffset;
        }

        /**
         * Parses one object from the input and returns the number of bytes it took up.
         *
         * @param input The data to get size of.
         * @return the count of bytes consumed while parsing the object.
         * @throws ParseException If the data could not be parsed.
         */
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            final long start = input.position();
            parse(input);
            final long end = input.position();
            return (int) (end - start);
        }

        /**
         * Returns the number of bytes the given object takes up when written as protobuf.
         *
         * @param data the object to measure
         * @return the protobuf size of the object
         */
        @Override
        public int measureRecord(BlockNodeVersions.PluginVersion data) {
            return data.protobufSize();
        }

        /**
         * Parses an object from the input and compares it with the given item.
         *
         * @param item  The first object to compare. Cannot be null
         * @param input The input to parse the second object from. Cannot be null
         * @return true if the parsed object equals the item
         */
        @Override
        public boolean fastEquals(@NonNull final BlockNodeVersions.PluginVersion item, @NonNull final ReadableSequentialData input) throws ParseException{
            return item.equals(parse(input));
        }

        /**
         * @return default instance to use a reference
         */
        @Override
        public BlockNodeVersions.PluginVersion getDefaultInstance() { return BlockNodeVersions.PluginVersion.DEFAULT; }

    }
}
