/*
 * Reads and writes a BlockNodeTlsConfig in protobuf wire format. parseImpl reads tags until the
 * input ends: tag 8 (field 1, varint) is the enabled flag, and tag 18 (field 2, length-delimited)
 * is a wrapper whose inner field 1 holds the certificate string. Other tags go to defaultCase,
 * which rejects malformed tags, throws in strict mode, or keeps or skips unknown fields. Both
 * writeImpl variants write the two fields, then any kept unknown fields, and the static size hint
 * is shared by every parse through this class.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeTlsConfig;
import com.evnovia.node.internal.network.schema.BlockNodeTlsConfigSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BlockNodeTlsConfigProtoCodec extends Codec<BlockNodeTlsConfig> {
    /**
     * The initial size for unknown fields array. Starts with 1 and will automatically grow based on maximum
     * encountered.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final BlockNodeTlsConfig parseImpl(
            @NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize)
            throws ParseException {
        // The depth budget is checked before any bytes are read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Fields not present on the wire keep these values, so an absent certificate stays
            // null.
            boolean tempEnabled = false;
            String tempCertificateSha384 = null;
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                     // An end of input while reading a tag ends the message normally.
                     tag = input.readVarInt(false);
                } catch (EOFException eof) {
                    break;
                }
                final int field = tag >>> 3;
                // The lookup is by field number; defaultCase uses a non-null result to reject a
                // known field that arrives with an unexpected wire type.
                final FieldDefinition f = BlockNodeTlsConfigSchema.getField(field);

                switch (tag) {
                    // 8 is field 1 << 3 with wire type 0, the varint form of a bool.
                    case 8 -> { // enabled field
                        final boolean value = ProtoParserTools.readBool(input);
                        tempEnabled = value;
                    }
                    // 18 is field 2 << 3 with wire type 2, a length-prefixed wrapper.
                    case 18 -> { // certificateSha384 field
                        final String value;
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            final long beforeLimit = input.limit();
                            // The limit is narrowed to the wrapper's end so the string read cannot
                            // run past it; for example, position 10 and size 6 give limit 16.
                            input.limit(input.position() + valueTypeMessageSize);
                            final int valueFieldTag = input.readVarInt(false);
                            // These checks run only when Java assertions are enabled; otherwise
                            // the inner tag is read and not checked.
                            assert valueFieldTag >>> 3 == 1; // field
                            assert (valueFieldTag & 7)
                                    == 2; // wire type
                            value = ProtoParserTools.readString(input, maxSize);
                            // Restores the outer limit so the main loop can read the tags that
                            // follow the wrapper.
                            input.limit(beforeLimit);
                        } else value = "";
                        tempCertificateSha384 = value;
                    }
                    // The returned list is kept because defaultCase may create it.
                    default -> unknownFields = defaultCase(
                            tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }
            if (unknownFields != null) {
                // Sorting gives the kept unknown fields a fixed order for writing them back.
                Collections.sort(unknownFields);
                // The hint only grows, so later parses presize for the largest unknown-field count
                // seen so far.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            //noinspection ConstantConditions
            return new BlockNodeTlsConfig(
                    tempEnabled,
                    tempCertificateSha384,
                    unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is passed through unchanged instead of being wrapped
            // again.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /** Handles a tag that parseImpl does not match to a known field */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input, int maxSize)
            throws ParseException, IOException {
        // The low three bits are the wire type; for example, tag 21 is field 2 with wire type 5,
        // which is known and so is rejected as a bad tag.
        final int wireType = tag & 7;
        // Field 0 is not allowed, so any tag below 8 is rejected.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        if(f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
                if (parseUnknownFields) {
                    if (unknownFields == null) {
                        // Created only on the first kept unknown field; with none, null is passed
                        // to the record.
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping advances past the value so that the loop's next read is the next
                    // tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            }
        } else {
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final BlockNodeTlsConfig data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeBoolean(out, BlockNodeTlsConfigSchema.ENABLED, data.enabled(), true);
        // The optional string writer is given the nullable value directly; parseImpl reads what it
        // writes through the wrapper branch for tag 18.
        ProtoWriterTools.writeOptionalString(out, BlockNodeTlsConfigSchema.CERTIFICATE_SHA384, data.certificateSha384());

        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach((UnknownField uf) -> {
            // The tag is rebuilt as field << 3 | wire type ordinal, reversing the split done in
            // defaultCase.
            final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
            out.writeVarInt(tag, false);
            // The stored bytes have no tag of their own, so they are written right after the tag
            // above.
            uf.bytes().writeTo(out);
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final BlockNodeTlsConfig data, @NonNull final byte[] output, int startOffset)  {
        // Each writer returns the bytes it wrote, and the method returns the sum measured from
        // startOffset.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBoolean(
                output, offset, BlockNodeTlsConfigSchema.ENABLED, data.enabled(), true);
        offset += ProtoArrayWriterTools.writeOptionalString(
                output, offset, BlockNodeTlsConfigSchema.CERTIFICATE_SHA384, data.certificateSha384());

        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | (uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(BlockNodeTlsConfig data) {
        // The size comes from the record's own calculation.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BlockNodeTlsConfig getDefaultInstance() {return BlockNodeTlsConfig.DEFAULT;}
}
