package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.AggregatedNodeSignatures;
import com.evnovia.hapi.node.state.history.schema.AggregatedNodeSignaturesSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

    /**
     * Protobuf Codec implementation for the {@link AggregatedNodeSignatures} class.
     */
    public final class AggregatedNodeSignaturesProtoCodec implements Codec<AggregatedNodeSignatures> {
        /**
         * This is the initial size for the unknownFields array that
         * is used DURING parsing to hold all the unknown FIELDS. It
         * starts with the value of 1 and every time the parse method
         * is called, it is raised to the max number of unknown fields
         * seen so far.
         */
        private static int initialSizeOfUnknownFieldsArray = 1;

        /**
         * {@inheritDoc}
         */
        @Override
        @NonNull
        public AggregatedNodeSignatures parse(
                @NonNull final ReadableSequentialData input,
                final boolean strictMode,
                final boolean parseUnknownFields,
                final int maxDepth,
                final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                Bytes aggregatedSignature = Bytes.EMPTY;
                List<Long> signingNodeIds = Collections.emptyList();
                Bytes verificationKey = Bytes.EMPTY;
                // This stays null until an unknown field is kept, so messages without any never
                // allocate a list.
                List<UnknownField> unknownFields = null;
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        // An EOFException while reading a tag means the stream ended on a field
                        // boundary, which ends the message normally.
                        tag = input.readVarInt(false);
                    } catch (final EOFException ex) {
                        break;
                    }

                    // A tag is the field number shifted left by 3, with the wire type in the low 3
                    // bits.
                    final int field = tag >>> 3;
                    final FieldDefinition fieldDefinition = AggregatedNodeSignaturesSchema.getField(field);
                    // The switch is on the whole tag, so a known field with an unexpected wire
                    // type goes to the default branch and is rejected there. Here 10 is field 1
                    // length-delimited, 18 is field 2 packed, 16 is field 2 as a single varint,
                    // and 26 is field 3 length-delimited.
                    switch (tag) {
                        case 10 -> {
                            // Reading bytes field aggregatedSignature
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            // If the field repeats, the last value wins.
                            aggregatedSignature = value;
                        }
                        case 18 -> {
                            // Reading packed array of uint64 into signingNodeIds
                            signingNodeIds = readSigningNodeIds(input, maxSize, signingNodeIds);
                        }
                        case 16 -> {
                            // Case for sequential single values, Reading single uint64 into signingNodeIds
                            final long value = ProtoParserTools.readUint64(input);
                            // The count is checked before adding, so the list never grows past
                            // maxSize entries.
                            if (signingNodeIds.size() >= maxSize) {
                                throw new ParseException("signing_node_ids size %d is greater than max maxSize"
                                        .formatted(signingNodeIds.size()));
                            }
                            signingNodeIds = ProtoParserTools.addToList(signingNodeIds, value);
                        }
                        case 26 -> {
                            // Reading bytes field verificationKey
                            final Bytes value = ProtoParserTools.readBytes(input, maxSize);
                            verificationKey = value;
                        }
                        default -> {
                            unknownFields = handleUnknownField(
                                    tag,
                                    field,
                                    fieldDefinition,
                                    strictMode,
                                    parseUnknownFields,
                                    unknownFields,
                                    input,
                                    maxSize);
                        }
                    }
                }
                /* --- Make the repeated field read-only --- */
                if (signingNodeIds instanceof UnmodifiableArrayList ual) {
                    // The empty default list is left as it is. A list built while parsing is
                    // frozen before it goes into the record.
                    ual.makeReadOnly();
                }

                /* --- Now we have read all the fields, fix up the unknown fields, etc. and then build the object  --- */
                // Fix up the unknown fields, set initial size and sort
                if (unknownFields != null) {
                    // Sorting gives unknown fields a fixed order whatever order they had on the
                    // wire.
                    Collections.sort(unknownFields);
                    // This hint is static, so it is shared by every parse in the JVM and only ever
                    // grows.
                    initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
                }
                return new AggregatedNodeSignatures(
                        aggregatedSignature, signingNodeIds, verificationKey, unknownFields);
            } catch (final Exception anyException) {
                // A ParseException is rethrown as it is so its message is kept. Anything else is
                // wrapped.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                } else {
                    throw new ParseException(anyException);
                }
            }
        }

        // --- Parse Method Helpers ---
        private List<UnknownField> handleUnknownField(
                final int tag,
                final int field,
                final FieldDefinition fieldDefinition,
                final boolean strictMode,
                final boolean parseUnknownFields,
                List<UnknownField> unknownFields,
                final ReadableSequentialData input,
                final int maxSize)
                throws ParseException, IOException {
            // The low 3 bits of the tag give the wire type, for example 2 for length-delimited.
            final int wireType = tag & 7;
            if (field == 0) {
                // According to the protobuf protocol there is no such thing as field 0,
                // something is broken
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            } else if (wireType > 5) {
                // According to the protobuf protocol there is no such thing as wire types
                // above 5, something is broken
                throw new IOException("Cannot understand wire_type of " + wireType);
            } else if (fieldDefinition == null) {
                // Unknown field numbers are rejected in strict mode. Otherwise they are either
                // kept or skipped.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                } else if (parseUnknownFields) {
                    // the parseUnknownFields flag decides if we parse it or skip it;
                    // because the field does not exist, we store it as unknown field
                    if (unknownFields == null) {
                        // build the initial list for unknownFields
                        unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                    }
                    // handle unknown field
                    unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                } else {
                    // Skipping moves the input past the value so parsing can go on with the next
                    // tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
                return unknownFields;
            } else {
                // Only a known field whose wire type does not match its definition reaches this
                // branch.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void write(@NonNull final AggregatedNodeSignatures data, @NonNull final WritableSequentialData out)
                throws IOException {
            // Fields are written in field-number order, and unknown fields come last.
            ProtoWriterTools.writeBytes(out, AggregatedNodeSignaturesSchema.AGGREGATED_SIGNATURE, data.aggregatedSignature(), true);
            ProtoWriterTools.writeLongList(out, AggregatedNodeSignaturesSchema.SIGNING_NODE_IDS, data.signingNodeIds());
            ProtoWriterTools.writeBytes(out, AggregatedNodeSignaturesSchema.VERIFICATION_KEY, data.verificationKey(), true);

            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach((uf) -> {
                    // This rebuilds the tag from field number and wire type, taking the ordinal as
                    // the wire-type number, as parse does through ProtoConstants.get. Field 5 with
                    // wire type 2 gives 42. The stored bytes are then written right after the tag.
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int write(@NonNull final AggregatedNodeSignatures data, @NonNull final byte[] output, final int startOffset) {
            int offset = startOffset;
            offset += ProtoArrayWriterTools.writeBytes(
                    output, offset, AggregatedNodeSignaturesSchema.AGGREGATED_SIGNATURE, data.aggregatedSignature(), true);
            offset +=
                    ProtoArrayWriterTools.writeInt64List(output, offset, AggregatedNodeSignaturesSchema.SIGNING_NODE_IDS, data.signingNodeIds());
            offset += ProtoArrayWriterTools.writeBytes(
                    output, offset, AggregatedNodeSignaturesSchema.VERIFICATION_KEY, data.verificationKey(), true);

            for (final UnknownField uf : data.getUnknownFields()) {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }

            // This returns the number of bytes written, not the end offset.
            return offset - startOffset;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
            // Measuring runs a full parse and leaves the input positioned after the message.
            final long start = input.position();
            this.parse(input);
            final long end = input.position();
            return (int) (end - start);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int measureRecord(final AggregatedNodeSignatures data) {
            return data.protobufSize();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean fastEquals(@NonNull final AggregatedNodeSignatures item, @NonNull final ReadableSequentialData input)
                throws ParseException {
            // TODO ------- Optimize this to do fast equals by reading the objects byte by byte
            final AggregatedNodeSignatures other = this.parse(input);
            // This costs a full parse of the input every time.
            return item.equals(other);
        }

    @Override
    public AggregatedNodeSignatures getDefaultInstance() {
        return AggregatedNodeSignatures.DEFAULT;
    }

    List<Long> readSigningNodeIds(
            ReadableSequentialData input,
            int maxSize,
            List<Long> signingNodeIds)
            throws ParseException, IOException {
        // This is the byte length of the packed data, not the element count, so maxSize is applied
        // to bytes here.
        final long length = input.readVarInt(false);
        if (length > maxSize) {
            throw new ParseException(
                    "signing_node_ids size " + length + " is greater than max " + maxSize);
        }
        // This is checked before the limit is narrowed, so a length beyond the data fails at once.
        if (input.remaining() < length) {
            throw new BufferUnderflowException();
        }
        // Before we read the packed array, set the limit to the
        // the end of the array. This allows to be sure not
        // to read beyond the end of the packed array.
        long beforeLimit = input.limit();
        long beforePosition = input.position();
        // The limit is narrowed for the loop, so a varint cannot be read past the end of the
        // packed data.
        input.limit(input.position() + length);
        while (input.hasRemaining()) {
            signingNodeIds = ProtoParserTools.addToList(
                    signingNodeIds, ProtoParserTools.readUint64(input));
        }
        // Restoring the limit lets the rest of the message be read.
        input.limit(beforeLimit);
        // Ensure that we read the whole packed array
        if (input.position() != beforePosition + length) {
            throw new BufferUnderflowException();
        }
        return signingNodeIds;
    }
    }
