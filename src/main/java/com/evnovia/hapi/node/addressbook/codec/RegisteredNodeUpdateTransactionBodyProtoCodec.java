/*
 * Converts RegisteredNodeUpdateTransactionBody records to and from protobuf wire bytes. parseImpl
 * reads tags in a loop and hands each known tag to its field handler; any other tag goes to
 * defaultCase, which rejects, keeps or skips the field. The record is built once the loop ends.
 * The two writeImpl overloads write fields in the same order, one to a stream and one into a byte
 * array, and then append any unknown fields the record kept. The static
 * initialSizeOfUnknownFieldsArray is shared by every parse and only sets the starting capacity of
 * new unknown-field lists.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.addressbook.schema.RegisteredNodeUpdateTransactionBodySchema;
import com.evnovia.hapi.node.base.Key;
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
 * ProtoCodec for Protobuf equivalent type {@link com.evnovia.hapi.node.addressbook.RegisteredNodeUpdateTransactionBody}.
 */
public final class RegisteredNodeUpdateTransactionBodyProtoCodec
        extends Codec<RegisteredNodeUpdateTransactionBody> {
    /** Largest number of unknown fields seen so far, used to size new unknown fields arrays */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final RegisteredNodeUpdateTransactionBody parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // maxDepth drops by one for each nested message parsed below, so a negative value means
        // nesting went too deep; the check runs before any byte is read.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Absent fields keep these starting values: 0 for the id and null for adminKey and
            // description, which is different from an empty value; serviceEndpoint starts as the
            // empty list, which addToList replaces when the first element arrives.
            long registeredNodeId = 0L;
            Key adminKey = null;
            String description = null;
            List<RegisteredServiceEndpoint> serviceEndpoint = Collections.emptyList();
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag is the normal end of a message, so
                    // the EOFException only breaks the loop.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // I've read everything
                    break;
                }
                // A tag is the field number shifted left three bits, ORed with the wire type; for
                // example 18 is field 2 with wire type 2, so field becomes 2. getField returns
                // null for numbers the schema does not define.
                final int field = tag >>> 3;
                final FieldDefinition fieldDefinition = RegisteredNodeUpdateTransactionBodySchema.getField(field);
                // The switch matches the whole tag, so a known field sent with the wrong wire type
                // falls to default, which then throws because its fieldDefinition is not null.
                switch (tag) {
                    // A repeated id simply overwrites the earlier one, even in strict mode.
                    case 8 /* type=VARINT field=registeredNodeId */ -> registeredNodeId = ProtoParserTools.readUint64(input);
                    case 18 /* type=LENGTH_DELIMITED field=adminKey */ -> {
                        // Only strict mode rejects a second admin_key; otherwise the last one
                        // wins.
                        if (strictMode && adminKey != null) throw new ParseException("A non-repeated admin_key encountered more than once");
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        // A zero length means the key is present but empty, so it becomes
                        // Key.DEFAULT rather than staying null.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // A declared length that runs past the current limit throws
                                // underflow, which the outer catch turns into a ParseException.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit keeps the nested parser inside its own
                                // bytes; the finally block restores the outer limit even when
                                // parsing fails.
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if (startPos + messageLength != input.position()) {
                                    // This throws when the nested parse stops before the end of
                                    // its declared bytes.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        adminKey = value;
                    }
                    case 26 /* type=LENGTH_DELIMITED field=description */ -> {
                        // The description arrives wrapped: the length covers an inner message
                        // whose field 1 holds the string, so a length of 0 means present but
                        // empty, not absent.
                        final int valueTypeMessageSize = input.readVarInt(false);
                        if (valueTypeMessageSize > 0) {
                            if (valueTypeMessageSize > maxSize) {
                                throw new ParseException("description size " + valueTypeMessageSize + " is greater than max " + maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + valueTypeMessageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + valueTypeMessageSize);
                                int fieldTag = input.readVarInt(false);
                                // These asserts run only when assertions are enabled; otherwise
                                // the inner tag is read and not checked.
                                assert fieldTag >>> 3 == 1;
                                assert (fieldTag & 7) == 2;
                                // readString is bounded by the byte limit set above.
                                description = ProtoParserTools.readString(input, maxSize);
                            } finally {
                                input.limit(oldLimit);
                            }
                        } else {
                            description = "";
                        }
                    }
                    case 34 /* type=LENGTH_DELIMITED field=serviceEndpoint */ -> {
                        final int messageLength = input.readVarInt(false);
                        final RegisteredServiceEndpoint value;
                        if (messageLength == 0) {
                            value = RegisteredServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("service_endpoint size " + messageLength + " is greater than max " + maxSize);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = RegisteredServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // the nested message must consume exactly its declared length
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The number of endpoints is also capped by maxSize, so one limit bounds
                        // both message bytes and element count.
                        if (serviceEndpoint.size() >= maxSize) throw new ParseException("service_endpoint size %d is greater than max maxSize".formatted(serviceEndpoint.size()));
                        // Repeated fields arrive one element per tag, and each element is appended
                        // in arrival order.
                        serviceEndpoint = ProtoParserTools.addToList(serviceEndpoint, value);
                    }
                    default -> unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields,
                            unknownFields, input, maxSize);
                }
            }
            // Freezes the list that addToList built once parsing is done; the shared empty list is
            // left as it is.
            if (serviceEndpoint instanceof UnmodifiableArrayList ual) {
                ual.makeReadOnly();
            }
            if (unknownFields != null) {
                // Passing null sorts by UnknownField's natural ordering. The shared size hint only
                // ever grows, for example from 1 to 3 after a message with three unknown fields.
                unknownFields.sort(null);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray,
                        unknownFields.size());
            }
            return new RegisteredNodeUpdateTransactionBody(registeredNodeId, adminKey, description, serviceEndpoint,
                    unknownFields);
        } catch (Exception anyException){
           // Every failure leaves as a ParseException: existing ones are rethrown as they are, and
           // any other exception is wrapped.
           if(anyException instanceof ParseException parseException) {
               throw parseException;
           } else {
               throw new ParseException(anyException);
           }
        }
    }

    /**
     * Handles any tag not matched above and returns the unknown-field list, which may be newly
     * created, so the caller must store the returned value.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition fieldDefinition, final boolean strictMode,
                                           final boolean parseUnknownFields, List<UnknownField> unknownFields,
                                           final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        final int wireType = tag & 7;
        // Field number 0 is never valid, so a tag below 8 is rejected.
        if (field == 0)
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 through 5 are accepted; 6 and 7 are invalid.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null definition means the number is unknown. Strict mode rejects it,
        // parseUnknownFields keeps its bytes, and otherwise it is skipped.
        if (fieldDefinition == null) {
            if (strictMode) {
                // If we are in strict mode, then we don't allow unknown fields
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                // The list is created only for the first unknown field, sized by the shared hint.
                if(unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new UnknownField(field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input,
                                ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
            // Reaching this line means the field number is known but its wire type did not match
            // any case.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull RegisteredNodeUpdateTransactionBody data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in field-number order, 1 through 4, and the array overload below
        // follows the same order.
        ProtoWriterTools.writeLong(out, RegisteredNodeUpdateTransactionBodySchema.REGISTERED_NODE_ID,data.registeredNodeId(),true);
        ProtoWriterTools.writeMessage(out, RegisteredNodeUpdateTransactionBodySchema.ADMIN_KEY,data.adminKey(), Key.PROTOBUF);
        ProtoWriterTools.writeOptionalString(out, RegisteredNodeUpdateTransactionBodySchema.DESCRIPTION,data.description());
        ProtoWriterTools.writeMessageList(out, RegisteredNodeUpdateTransactionBodySchema.SERVICE_ENDPOINT,data.serviceEndpoint(), RegisteredServiceEndpoint.PROTOBUF);
        // Each unknown field's tag is rebuilt from its number and the wire type's ordinal; for
        // example field 7 with wire type 2 gives 58. Its stored bytes are then copied as they are.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull RegisteredNodeUpdateTransactionBody data, @NonNull byte[] output, int startOffset) {
        // offset advances by each writer's returned byte count, so each field starts where the
        // previous one ended.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeInt64(output, offset, RegisteredNodeUpdateTransactionBodySchema.REGISTERED_NODE_ID,data.registeredNodeId(),true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, RegisteredNodeUpdateTransactionBodySchema.ADMIN_KEY,data.adminKey(), Key.PROTOBUF);
        offset += ProtoArrayWriterTools.writeOptionalString(output, offset, RegisteredNodeUpdateTransactionBodySchema.DESCRIPTION,data.description());
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, RegisteredNodeUpdateTransactionBodySchema.SERVICE_ENDPOINT,data.serviceEndpoint(), RegisteredServiceEndpoint.PROTOBUF);
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the final position; for example a start of 10
        // and a final offset of 42 gives 32.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(RegisteredNodeUpdateTransactionBody data) {
        // The size comes from the record itself, so this codec does no measuring of its own.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RegisteredNodeUpdateTransactionBody getDefaultInstance() {
        // Shared default instance, the same one used elsewhere as the empty value.
        return RegisteredNodeUpdateTransactionBody.DEFAULT;
    }
}
