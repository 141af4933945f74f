/*
 * Reads and writes PublishStreamRequestBytes in protobuf wire format. parse loops over keys and
 * sends the three length-delimited one-of members to their own codecs inside a temporarily
 * narrowed read limit. Any other key goes to defaultCase, which rejects it, keeps it or skips it.
 * Kept unknown fields are sorted, and both write methods emit them after the one-of member, so
 * parsing and then writing preserves them. The static initialSizeOfUnknownFieldsArray is shared by
 * every parse through this class. measure and fastEquals run a full parse and so advance the
 * input.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.BlockItemSetBytes;
import com.evnovia.hapi.block.internal.EndStreamBytes;
import com.evnovia.hapi.block.internal.PublishStreamRequestBytes;
import com.evnovia.hapi.block.internal.schema.PublishStreamRequestBytesSchema;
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
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockEnd;

public final class PublishStreamRequestBytesProtoCodec implements Codec<PublishStreamRequestBytes> {

    /**
     * Starting capacity for a new unknown-field list. After each parse that kept unknown fields it
     * is raised to the largest list seen, and it never shrinks.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /** Unset value of the request one-of */
    public static final OneOf<PublishStreamRequestBytes.RequestOneOfType> REQUEST_UNSET = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.UNSET, null);

    @Override
    @NonNull
    public PublishStreamRequestBytes parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, int maxDepth, final int maxSize) throws ParseException {
        // A negative depth is rejected before any byte is read; each nested member is parsed with
        // maxDepth - 1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<PublishStreamRequestBytes.RequestOneOfType> request = REQUEST_UNSET;
            // Stays null until defaultCase keeps a field, so a message without unknown fields
            // allocates no list.
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // If the key read hits end of data, the loop ends just as it would when
                    // hasRemaining returns false.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // we are at the end
                }
                // The low three bits of a protobuf key are the wire type and the rest is the field
                // number. The schema is looked up for every key so that defaultCase can tell
                // unknown numbers from known ones that arrived with an unexpected key.
                final int field = tag >>> 3;
                // Get data needed for parsing the field
                final FieldDefinition f = PublishStreamRequestBytesSchema.getField(field);
                // Cases match the whole key, not just the field number. 0x0A is field 1, 0x12 is
                // field 2 and 0x1A is field 3, each with wire type 2 (length-delimited); for
                // example, (2 << 3) | 2 = 0x12.
                switch (tag) {
                    case 0x0A -> {
                        // length prefixed message
                        final int len = input.readVarInt(false);
                        final BlockItemSetBytes value;
                        // A zero length means the member is present with all defaults, so the
                        // shared DEFAULT is used and no further bytes are read.
                        if (len == 0) {
                            value = BlockItemSetBytes.DEFAULT;
                        } else {
                            // The declared length is compared with maxSize before any of the
                            // member's bytes are consumed.
                            if (len > maxSize) {
                                throw new ParseException("block_items size " + len + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                // A length that runs past the current limit fails as an underflow,
                                // which the outer catch wraps in a ParseException.
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit to exactly len bytes stops the nested parser
                                // from reading into the keys that follow. The finally block
                                // restores the outer limit even when the nested parse throws.
                                input.limit(pos + len);
                                value = BlockItemSetBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                // The test is an inequality, so a nested parse that stops short of
                                // the declared length fails too. For example, pos 10 and len 5
                                // require the position to be exactly 15.
                                if (pos + len != input.position()) {
                                    // This means that the object just parsed went past the end of the intended object
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Assigning replaces any member read earlier, so when one-of keys repeat
                        // the last one wins.
                        request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS, value);
                    }
                    // Same length, limit and position checks as field 1, delegated to
                    // EndStreamBytes.
                    case 0x12 -> {
                        // length prefixed message
                        final int len = input.readVarInt(false);
                        final EndStreamBytes value;
                        if (len == 0) {
                            value = EndStreamBytes.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("end_stream size " + len + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = EndStreamBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if (pos + len != input.position()) {
                                    // This means that the object just parsed went past the end of the intended object
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.END_STREAM, value);
                    }
                    // Same length, limit and position checks as field 1, delegated to BlockEnd.
                    case 0x1A -> {
                        // length prefixed message
                        final int len = input.readVarInt(false);
                        final BlockEnd value;
                        if (len == 0) {
                            value = BlockEnd.DEFAULT;
                        } else {
                            if (len > maxSize) {
                                throw new ParseException("end_of_block size " + len + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long pos = input.position();
                            try {
                                if (pos + len > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(pos + len);
                                value = BlockEnd.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1,
                                        maxSize);
                                if (pos + len != input.position()) {
                                    // This means that the object just parsed went past the end of the intended object
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        request = new OneOf<>(PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK, value);
                    }
                    // Reached by any key that matched no case above, including unknown numbers and
                    // known numbers sent with a wire type other than 2.
                    default -> { // Default case handles unknown fields and bad wire types
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // Now that we have parsed all the fields, we can construct the result. The unknown fields must be in the
            // canonical order. However, they are not guaranteed to be so.
            if (unknownFields != null){
                // We were constructing the list in the order we received, not canonical order, so we must sort them.
                Collections.sort(unknownFields);
                // We will tweak the size to the max we have seen so far.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // When no unknown field was kept, null is passed for the list.
            return new PublishStreamRequestBytes(request, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged; anything else, such as an IOException or
            // a buffer exception, is wrapped.
            if (anyException instanceof ParseException parseException) {throw parseException;} else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Extracted default case handler handles unknown fields, etc. returning the updated list of unknown fields.
     * @param tag from parsing loop
     * @param field from parsing loop
     * @param f from parsing loop
     * @param strictMode from parsing loop
     * @param parseUnknownFields from parsing loop
     * @param unknownFields from parsing loop
     * @param input from parsing loop
     * @param maxSize from parsing loop
     * @return updated list of unknown fields
     * @throws ParseException if a parsing exception occurs
     * @throws IOException if an IO exception occurs
     */
    @Nullable
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            @Nullable List<UnknownField> unknownFields,
            final ReadableSequentialData input,
            final int maxSize) throws ParseException, IOException {
        // Field number 0 is not valid in protobuf, and wire types 6 and 7 are undefined, so each
        // ends the parse with an IOException.
        final int wireType = tag & 7;
        if (field == 0)
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5)
            throw new IOException("Cannot understand wire_type of " + wireType);
        // unknown field, ignoring or storing if needed
        if (f == null) {
            // Only a number the schema has no definition for counts as unknown; strict mode
            // rejects it outright.
            if (strictMode){
                throw new UnknownFieldException(field);
            }
            if(parseUnknownFields){
                // The list is created lazily, sized by the shared hint, and returned so that the
                // parse loop keeps the same list across calls.
                if(unknownFields == null){
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                // extractField reads the raw value for its wire type, bounded by maxSize, and
                // stores it with the field number and wire type so it can be written back later.
                unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType), ProtoParserTools.extractField(input,ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without parseUnknownFields, the value is consumed and dropped so that parsing
                // resumes at the next key.
                ProtoParserTools.skipField(input,ProtoConstants.get(wireType), maxSize);
            }
            // Returning here matters. Reaching the throw below means the schema knows the number
            // but the key matched no case in parse, for example a known field sent with another
            // wire type.
            return unknownFields;
        }
        // this should never happen
        throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
    }

    @Override
    public void write(@NonNull final PublishStreamRequestBytes data, @NonNull final WritableSequentialData out) throws IOException {
        // kind holds one value, so at most one member is written, as a length-delimited message
        // under its schema field definition.
        if(data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS){
            ProtoWriterTools.writeMessage(out, PublishStreamRequestBytesSchema.BLOCK_ITEMS, (BlockItemSetBytes)data.request().as(), BlockItemSetBytes.PROTOBUF);
        }
        if(data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_STREAM){
            ProtoWriterTools.writeMessage(out, PublishStreamRequestBytesSchema.END_STREAM, (EndStreamBytes)data.request().as(), EndStreamBytes.PROTOBUF);
        }
        if(data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK){
            ProtoWriterTools.writeMessage(out, PublishStreamRequestBytesSchema.END_OF_BLOCK, (BlockEnd)data.request().as(), BlockEnd.PROTOBUF);
        }
        // Unknown fields always come after the member, in the list's stored order.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The key is rebuilt from the field number and the wire type's ordinal, and the
                // stored raw bytes follow it. For example, field 5 with ordinal 2 gives (5 << 3) |
                // 2 = 42.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull final PublishStreamRequestBytes data, @NonNull final byte[] output, int startOffset) {
        // i tracks the next free offset. Each writer returns how many bytes it wrote, and the sum
        // is returned as the encoded length.
        int i = startOffset;
        if(data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.BLOCK_ITEMS){
            i += ProtoArrayWriterTools.writeMessage(output, i, PublishStreamRequestBytesSchema.BLOCK_ITEMS, (BlockItemSetBytes)data.request().as(), BlockItemSetBytes.PROTOBUF);
        }
        if(data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_STREAM){
            i += ProtoArrayWriterTools.writeMessage(output, i, PublishStreamRequestBytesSchema.END_STREAM, (EndStreamBytes)data.request().as(), EndStreamBytes.PROTOBUF);
        }
        if(data.request().kind() == PublishStreamRequestBytes.RequestOneOfType.END_OF_BLOCK){
            i += ProtoArrayWriterTools.writeMessage(output, i, PublishStreamRequestBytesSchema.END_OF_BLOCK, (BlockEnd)data.request().as(), BlockEnd.PROTOBUF);
        }
        for (final UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            i += ProtoArrayWriterTools.writeUnsignedVarInt(output, i, tag);
            i += uf.bytes().writeTo(output, i);
        }
        return i - startOffset;
    }


    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // After a full parse, the position difference is the encoded size. The input is left past
        // the message, so a caller who wants to read it again must reset the position.
        parse(input);
        final long end = input.position();
        return ((int)(end-start));
    }

    @Override
    public int measureRecord(final PublishStreamRequestBytes data) {
        // Delegates to the record's own size calculation instead of encoding the record.
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(@NonNull final PublishStreamRequestBytes item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Builds a full object from input and compares it with equals, consuming the input the
        // same way measure does.
        return item.equals(parse(input));
    }

    /**
     * Gets the default instance of this codec.
     *
     * @return the default instance of this codec.
     */
    @Override
    public PublishStreamRequestBytes getDefaultInstance() {
        return PublishStreamRequestBytes.DEFAULT;
    }
}
