/*
 * Reads and writes MerkleLeaf in protobuf binary form; its content is a oneOf of three
 * length-delimited byte fields, numbered 1 to 3 in MerkleLeafSchema. parse reads tags until the
 * input ends and keeps the last content field seen. Depending on the strict and unknown-field
 * flags, it rejects, collects or skips other field numbers. Both write methods emit the active
 * content field and then any kept unknown fields. measure and fastEquals run parse, so they
 * advance the input. A static counter, shared by every instance, sizes the unknown-field list
 * across parse calls.
 */
package com.evnovia.hapi.node.state.blockstream.codec;

import com.evnovia.hapi.node.state.blockstream.MerkleLeaf;
import com.evnovia.hapi.node.state.blockstream.schema.MerkleLeafSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading and writing a MerkleLeaf object to and from binary protobuf format.
 */

public final class MerkleLeafProtoCodec extends Codec<MerkleLeaf> {

    // =================================================================================================================
    // OneOf Type constants

    /** Not set / empty instance of oneOf content, used by default field values. */
    public static final OneOf<MerkleLeaf.ContentOneOfType> CONTENT_UNSET =
            new OneOf<>(MerkleLeaf.ContentOneOfType.UNSET, null);

    /** Lazy set up initial size for unknownFields array */
    private static int $initialSizeOfUnknownFieldsArray = 1;


    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public MerkleLeaf parse(@NonNull final ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int depth, int maxSize) throws ParseException {
        // Checked before the try block; even inside it, the catch would rethrow a ParseException
        // unchanged.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each content case below overwrites this value, so a repeated or competing content
            // field leaves the last one read.
            OneOf<MerkleLeaf.ContentOneOfType> temp_content = CONTENT_UNSET;

            int tag = 0;
            int field;
            FieldDefinition f;
            int wireType;
            List<UnknownField> $unknownFields = null;

            // The loop ends either when no bytes remain or when reading a tag hits end of input.
            while (input.hasRemaining()) {
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we have reached the end of the buffer
                    break;
                }
                // The field number is in the tag's bits above the low three; those three bits hold
                // the wire type. For example, tag 18 is field 2 with wire type 2
                // (length-delimited).
                field = tag >>> 3;
                f = MerkleLeafSchema.getField(field);

                // The switch matches the whole tag, not just the field number. A known field sent
                // with another wire type, such as tag 8 (field 1, wire type 0), misses every case
                // and falls into the default branch.
                switch (tag) {
                    // block_consensus_timestamp
                    case 10 -> {
                        // Reads a length-prefixed byte value, with maxSize passed as the limit.
                        // Cases 18 and 26 below do the same for fields 2 and 3.
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_content = new OneOf<>(MerkleLeaf.ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP, value);
                    }
                    // block_item
                    case 18 -> {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_content = new OneOf<>(MerkleLeaf.ContentOneOfType.BLOCK_ITEM, value);
                    }
                    // state_item
                    case 26 -> {
                        Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_content = new OneOf<>(MerkleLeaf.ContentOneOfType.STATE_ITEM, value);
                    }
                    default -> {
                        wireType = tag & 7;
                        // Field number 0 is not allowed in protobuf, so a tag below 8 is rejected
                        // here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types 0 to 5 only; values 6 and 7 cannot be
                        // skipped or extracted.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null f means the field number lies outside 1 to 3.
                        if (f == null) {
                            if (strictMode == true) {
                                throw new UnknownFieldException(field);
                            } else {
                                if (parseUnknownFields == true) {
                                    // The list is created only when the first unknown field
                                    // appears. A message without unknown fields keeps it null and
                                    // skips the sort below.
                                    if ($unknownFields == null) {
                                        // $initialSizeOfUnknownFieldsArray is lazily set up based on the highest number of unknown
                                        // fields ever seen for this schema.
                                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                    }
                                    // Keeps the raw value together with its field number and wire
                                    // type, so the write methods can emit it again unchanged.
                                    $unknownFields.add(new UnknownField(
                                        field, ProtoConstants.get(wireType),
                                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
                                } else {
                                    // Skipping still consumes the value, so the next tag read
                                    // starts at the right position.
                                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                                }
                            }
                        } else {
                            // Reached only when the field number is 1 to 3 but the wire type is
                            // not length-delimited.
                            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
                        }
                    }
                }
            }
            if ($unknownFields != null) {
                // Unknown fields are ordered by UnknownField's natural ordering, not by arrival
                // order.
                Collections.sort($unknownFields);
                // Raises the shared size hint to the largest count seen so far, so later parses
                // allocate a list that already fits.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // The unknown-field argument is null when none were collected.
            return new MerkleLeaf(
                    temp_content,
                    $unknownFields
            );
        } catch (Exception anyException) {
            // If it is our own PBJ thrown ParseException, rethrow it
            if (anyException instanceof ParseException parseException) {
                // Rethrown as is so that a ParseException is not wrapped inside another one.
                throw parseException;
            }
            // Any other exception is wrapped in a ParseException
            throw new ParseException(anyException);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final MerkleLeaf data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Only the branch matching the content kind runs, so at most one content field is written.
        if(data.content().kind() == MerkleLeaf.ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP) {
            ProtoWriterTools.writeBytes(out, MerkleLeafSchema.BLOCK_CONSENSUS_TIMESTAMP, (RandomAccessData) data.content().as(), true);
        }
        if(data.content().kind() == MerkleLeaf.ContentOneOfType.BLOCK_ITEM) {
            ProtoWriterTools.writeBytes(out, MerkleLeafSchema.BLOCK_ITEM, (RandomAccessData) data.content().as(), true);
        }
        if(data.content().kind() == MerkleLeaf.ContentOneOfType.STATE_ITEM) {
            ProtoWriterTools.writeBytes(out, MerkleLeafSchema.STATE_ITEM, (RandomAccessData) data.content().as(), true);
        }
        // The tag is rebuilt from the field number and the wire-type ordinal, which mirrors the
        // ProtoConstants.get(wireType) lookup in parse. For example, field 7 with wire type 2
        // gives 7 << 3 | 2 = 58. The stored bytes follow as is.
        if (data.getUnknownFields().isEmpty() == false) {
            data.getUnknownFields().forEach(uf -> {
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int write(
        @NonNull final MerkleLeaf data,
        @NonNull final byte[] output,
            final int startOffset) {
        // Each writer returns the bytes it wrote, and offset advances by that amount. The array
        // must have room from startOffset for the whole encoding.
        int offset = startOffset;
        if(data.content().kind() == MerkleLeaf.ContentOneOfType.BLOCK_CONSENSUS_TIMESTAMP) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, MerkleLeafSchema.BLOCK_CONSENSUS_TIMESTAMP, (Bytes)data.content().as(), true);
        }
        if(data.content().kind() == MerkleLeaf.ContentOneOfType.BLOCK_ITEM) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, MerkleLeafSchema.BLOCK_ITEM, (Bytes)data.content().as(), true);
        }
        if(data.content().kind() == MerkleLeaf.ContentOneOfType.STATE_ITEM) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, MerkleLeafSchema.STATE_ITEM, (Bytes)data.content().as(), true);
        }
        // This loop has no emptiness check; an empty list simply writes nothing.
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset ,tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written, not the end position: a start of 10 and a final offset of 25
        // give 15.
        return offset - startOffset;
    }

    /**
     * Measures the number of bytes one encoded object takes up in the input by parsing it.
     *
     * @param input The input holding protobuf binary data to measure. Must not be null.
     * @return The number of bytes consumed while parsing
     * @throws ParseException if calculating the size of the input fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The result is the distance the input's position moves while parsing, so the input is
        // left just past the message.
        final long start = input.position();

        // Parse the data from the input stream, which might fail.
        this.parse(input);

        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(MerkleLeaf data) {
        // Takes the size from the record itself instead of encoding it.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final MerkleLeaf item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Parses the whole message and compares with equals. This consumes the input, and a parse
        // failure propagates as ParseException.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MerkleLeaf getDefaultInstance() {
        // Returns the shared MerkleLeaf.DEFAULT constant.
        return MerkleLeaf.DEFAULT;
    }

}
