package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ServicesConfigurationList;
import com.evnovia.hapi.node.base.Setting;
import com.evnovia.hapi.node.base.schema.ServicesConfigurationListSchema;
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

/**
 * Protobuf codec for {@link ServicesConfigurationList}.
 */
public final class ServicesConfigurationListProtoCodec extends Codec<ServicesConfigurationList> {

    /**
     * Shared by every parse with this codec. It only grows, to the largest unknown-field count
     * seen so far, so later unknown-field lists start with enough capacity.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    

    /**
     * Reads fields until the input ends or its limit is reached. Any failure reaches the caller as
     * a ParseException.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final ServicesConfigurationList parseImpl(
        @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth, final int maxSize)
        throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a negative value means the nesting
        // went one level too deep. The check runs before any byte is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the shared empty list. addToList swaps in a growable list on the first
            // entry, so an input with no entries allocates nothing.
            List<Setting> nameValue = Collections.emptyList();
            List<UnknownField> unknownFields = null;

            // Read all fields, one field per loop. Since all fields are optional,
            // we don't require any of them to be set.
            while (input.hasRemaining()) {
                // Read the field "tag", which is a varInt
                final int tag;
                try {
                    // The false argument reads a plain varint, not a zigzag one. The tag packs the
                    // field number above three wire-type bits.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // This exception will only ever be thrown when we read beyond EOF,
                    // which means we've reached the end cleanly. Therefore, even though
                    // this exception was thrown, we know it isn't due to a broken stream.
                    break;
                }
                // Process based on the field "index"
                final int field = tag >>> 3;
                // This is null for field numbers the schema does not define. Only defaultCase uses
                // it, to tell unknown fields from known fields with the wrong wire type.
                final FieldDefinition fieldDefinition = ServicesConfigurationListSchema.getField(field);
                

                // Process the value, based on the wire type
                switch (tag) {
                    

                    // nameValue
                    case 10 /* field=1, type=2 */: {
                        Setting value;
                        // Read a length-delimited message
                        final int lenBeforeAll = input.readVarInt(false);
                        // A zero-length entry is a valid empty message and becomes Setting.DEFAULT
                        // without changing the limit.
                        if (lenBeforeAll == 0) {
                            value = Setting.DEFAULT;
                        } else if (lenBeforeAll > maxSize) {
                            throw new ParseException("nameValue size " +
                                lenBeforeAll + " is greater than max " + maxSize);
                        } else {
                            // Get a reference to the current limit so we can return to it later.
                            final long oldLimit = input.limit();
                            final long curPosition = input.position();
                            try {
                                // Set the limit to the new end
                                if (curPosition + lenBeforeAll > oldLimit) {
                                    // The declared length runs past the bytes available under the
                                    // current limit.
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parse stop at the end of
                                // its own bytes. For example, position 5 and length 12 give a
                                // limit of 17.
                                input.limit(curPosition + lenBeforeAll);
                                value = Setting.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Check that we used the full length of the object
                                if (curPosition + lenBeforeAll != input.position()) {
                                    // The nested parser must use exactly the declared length.
                                    // Leftover bytes would otherwise be read as fields of this
                                    // list.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Reset the limit. Until we do this, we aren't ready for new data!
                                input.limit(oldLimit);
                            }
                        }
                        // Limits the number of entries to maxSize. The check runs before each add,
                        // so the list never exceeds maxSize.
                        if (nameValue.size() >= maxSize) {
                            throw new ParseException("nameValue size %d is greater than max maxSize".formatted(nameValue.size()));
                        }
                        nameValue = ProtoParserTools.addToList(nameValue, value);
                        break;
                    }
                    // Unknown or unexpected tag
                    default: unknownFields = defaultCase(tag,field,fieldDefinition,strictMode,parseUnknownFields,unknownFields,input,maxSize); break;
                }
            }

            // Freezes the parsed list so the returned record cannot be changed through it. The
            // shared empty list is left as is.
            if (nameValue instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                // Sorting makes the order of kept unknown fields independent of their order on the
                // wire.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,unknownFields.size());
            }
            return new ServicesConfigurationList(nameValue, unknownFields);
        } catch (Exception anyException) {
            // A ParseException passes through unchanged. Every other exception, including buffer
            // under- and overflow, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * This may create the unknown-field list, so callers must store the returned reference.
     */
    private List<UnknownField> defaultCase(final int tag,
                                           final int field,
                                           final FieldDefinition fieldDefinition,
                                           final boolean strictMode,
                                           final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields,
                                           final ReadableSequentialData input,
                                           final int maxSize
                                           )
        throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is not a valid protobuf field.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types above 5 are not defined in protobuf.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (fieldDefinition == null) {
            // Unknown field.
            if (strictMode) {
                // In strict mode we reject any unknown field. Parsing ends on the first
                // unknown field.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // Keep the data we don't understand.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // The field and wire type are kept along with the raw bytes, so writeImpl can
                // write the field back out.
                unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // It is a known field and invalid. Parsing ends on the first error
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    };


    /**
     * Known fields are written first, then unknown fields in their sorted order. Each unknown
     * field's tag is rebuilt from its field number and the ordinal of its wire type.
     */
    @Override
    protected final void writeImpl(@NonNull final ServicesConfigurationList data, @NonNull final WritableSequentialData out)
            throws IOException {
        
        ProtoWriterTools.writeMessageList(out, ServicesConfigurationListSchema.NAME_VALUE, data.nameValue(), Setting.PROTOBUF);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Same layout as the stream writer. Returns the number of bytes written, and the array must
     * have room for measureRecord bytes from startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull final ServicesConfigurationList data, @NonNull final byte[] output, int startOffset) {
        final int startingOffset = startOffset;  
        
        startOffset += ProtoArrayWriterTools.writeMessageList(output, startOffset, ServicesConfigurationListSchema.NAME_VALUE, data.nameValue(), Setting.PROTOBUF);
        
        for(final UnknownField uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            startOffset += ProtoArrayWriterTools.writeUnsignedVarInt(output, startOffset, tag);
            startOffset += uf.bytes().writeTo(output, startOffset);
        }
    
        return startOffset - startingOffset;
    }
    
    @Override
    public int measureRecord(ServicesConfigurationList data) {
        return data.protobufSize();
    }

    @Override
    public ServicesConfigurationList getDefaultInstance() { return ServicesConfigurationList.DEFAULT; }
}
