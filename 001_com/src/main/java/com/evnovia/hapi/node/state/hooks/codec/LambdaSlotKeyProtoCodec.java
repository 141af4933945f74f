package com.evnovia.hapi.node.state.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.state.hooks.LambdaSlotKey;
import com.evnovia.hapi.node.state.hooks.schema.LambdaSlotKeySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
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

/**
 * Protobuf codec for {@link LambdaSlotKey}.
 */
public final class LambdaSlotKeyProtoCodec extends Codec<LambdaSlotKey> {
/**
 * Shared by every parse of this type. It grows to the largest unknown-field count seen in one
 * message and never shrinks.
 */
private static int initialSizeOfUnknownFieldsArray=1;

    /**
	 * Create a new instance of this codec.
	 */
	public LambdaSlotKeyProtoCodec() {
	}

	/**
     * Parses an object from binary input.<br/>
     * @param input The binary input containing the data for this datatype
     * @param strictMode When {@code true} unknown fields will create a parsing error. When
     * {@code false} unknown fields will be silently ignored.
     * @param parseUnknownFields When {@code true} unknown fields will be parsed and included as unknown
     * fields in the data object.  When {@code false} and {@code strictMode} is {@code false}
     * unknown fields will be silently dropped.
     * @param maxDepth Maximum allowed depth of nested messages
     * @return A new instance of their data type populated with the data from binary stream
     * @throws ParseException If there is a problem reading or parsing the data.
     */
	@Override
    @NonNull
    public LambdaSlotKey parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth)
            throws ParseException {
		if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
		try {
			HookId temp_hook_id = null;
			// Absent fields stay null for hookId and empty for key.
			Bytes temp_key = Bytes.EMPTY;
			List<UnknownField> unknownFields = null;
			while (input.hasRemaining()) {
				int tag;
                try {
                    // An EOF on the tag read ends the message normally, since a stream may report
                    // data remaining when none is left.
                    tag = input.readVarInt(false);
                } catch (EOFException streamIsFinishedEOF) {
                    break;
                }		
				final int field = tag >>> 3;
				final FieldDefinition f = LambdaSlotKeySchema.getField(field);
				// Cases match the full tag: 10 is field 1 and 18 is field 2, both wire type 2
				// (length-delimited). Either field with another wire type reaches default and is
				// rejected.
				switch (tag) {
					case 10: { // hook_id
							HookId value = null;
							int messageLength = input.readVarInt(false);
							// Zero length means a present but empty HookId, so DEFAULT is used
							// instead of null.
							if (messageLength == 0) {
								value = HookId.DEFAULT;
							} else {
								if (messageLength > 2097152) {
									throw new ParseException("hook_id size " + messageLength + " is greater than max 2097152");
								}
								final long limitBefore = input.limit();
								final long startPos = input.position();
								try {
									if (startPos + messageLength > limitBefore) {
										throw new BufferUnderflowException();
									}
									// Limits the nested parse to this field's bytes. The finally
									// block restores the outer limit even if parsing throws, and
									// the position check requires all messageLength bytes to be
									// consumed.
									input.limit(startPos + messageLength);
									value = HookId.PROTOBUF.parse(input, strictMode, maxDepth - 1);
									if (startPos + messageLength != input.position()) {
										throw new BufferOverflowException();
									}
								} finally {
									input.limit(limitBefore);
								}
							}
							temp_hook_id = value;
						}	
						break;
					case 18: { // key
							Bytes value = null;
							value = ProtoParserTools.readBytes(input, 2097152L);
							temp_key = value;
						}	
						break;
					default: {
						final int wireType = tag & 7;
                        // Field 0 is invalid, and protobuf has no wire types above 5.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
								throw new UnknownFieldException(field);
							} else if(parseUnknownFields) {
								if(unknownFields==null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
								unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
							} else {
								ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }					
					}
				}
			}
            if (unknownFields != null) {
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray=Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new LambdaSlotKey(
			temp_hook_id, temp_key, unknownFields);
		} catch (Exception anyException) {
			// A ParseException passes through. Any other exception is wrapped so callers see only
			// ParseException.
			if(anyException instanceof ParseException p) throw p;
			// convert any unexpected exceptions to parse exception so we don't need to catch anywhere else
			throw new ParseException(anyException);
		}
	}

	/**
     * Writes a data type to the output stream as binary.
     *
     * @param data The data to write.
     * @param out The output stream to write to. Will be written in PBJ field number order
     * @throws IOException If there is an I/O error while writing.
     */
	@Override
	public void write(@NonNull final LambdaSlotKey data, @NonNull final WritableSequentialData out) throws IOException {
		ProtoWriterTools.writeMessage(out, LambdaSlotKeySchema.HOOK_ID, data.hookId(), HookId.PROTOBUF);
		ProtoWriterTools.writeBytes(out, LambdaSlotKeySchema.KEY, data.key(), true);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is field << 3 | wire type, e.g. field 3 with wire type 0 gives 24.
                // Unknown fields follow hookId and key in the output.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
	}

    /**
     * Parses a message from the input and returns how many bytes it took
     *
     * @param input The {@link ReadableSequentialData} to parse
     * @return The number of bytes read
     * @throws ParseException If parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        // Consumes the message from input and returns the number of bytes read as an int.
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Fast equality check that data is equal to the data in the stream
     *
     * @param data The data to compare to
     * @param input The stream of data to compare to
     * @return true if the data is equal to the data in the stream
     * @throws ParseException If parsing fails
     */
    @Override
    public boolean fastEquals(@NonNull final LambdaSlotKey data, @NonNull final ReadableSequentialData input) throws ParseException {
        return data.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(LambdaSlotKey data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LambdaSlotKey getDefaultInstance() { return LambdaSlotKey.DEFAULT; }
}
