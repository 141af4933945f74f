/*
 * Converts RegisteredNodeCreateTransactionBody objects to and from protobuf wire bytes. parseImpl
 * reads tags in a loop and dispatches on the full tag to admin_key (a nested Key message),
 * description (a string) or service_endpoint (repeated nested messages). Any other tag goes to
 * defaultCase, which rejects malformed tags, fails on unknown field numbers in strict mode, and
 * otherwise keeps the raw bytes as UnknownField entries or skips them. The two writeImpl overloads
 * emit the known fields in field-number order and then any retained unknown fields, one writing to
 * a stream and one into a byte array. The static initialSizeOfUnknownFieldsArray is shared by
 * every parse as a capacity hint.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.addressbook.schema.RegisteredNodeCreateTransactionBodySchema;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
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
 * Specialized codec for parsing/writing RegisteredNodeCreateTransactionBody objects.
 */
public final class RegisteredNodeCreateTransactionBodyProtoCodec extends Codec<RegisteredNodeCreateTransactionBody> {
    /**
     * Static and shared by every parse through this class. It only grows, to the largest number of
     * unknown fields kept in a single parse, and sets the initial capacity of new unknown-field
     * lists in defaultCase.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final RegisteredNodeCreateTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int size)
            throws ParseException {
        // no more depth allowed
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Any exception other than ParseException raised inside this block is wrapped in a
        // ParseException at the end, so callers deal with one exception type.
        try {
            // Null means admin_key never appeared. An admin_key that is present with zero length
            // becomes Key.DEFAULT instead, so the two cases stay distinguishable.
            Key adminKey = null;
            String description = "";
            // Starts as the immutable empty list. Each element is added through addToList and the
            // result is assigned back, so the list object held here can change.
            List<RegisteredServiceEndpoint> serviceEndpoint = Collections.emptyList();
            // Stays null until defaultCase keeps a first unknown field, so messages with no
            // unknown fields allocate no list.
            List<UnknownField> unknownFields = null; // optimize for no unknown fields
            // The loop ends when the input has no bytes left, or when readVarInt reports EOF while
            // reading a tag.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // A tag is the field number shifted left by 3, OR'd with the wire type. For
                    // example, 10 = (1 << 3) | 2 means field 1, length-delimited.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // end of field stream, it is a normal exit point
                    break;
                }
                //noinspection DuplicatedCode
                final int field = tag >>> 3;
                // Null for field numbers the schema does not define. defaultCase uses it to tell
                // an unknown field apart from a known field that arrived with the wrong wire type.
                final com.evnovia.pbj.runtime.FieldDefinition fieldDefinition =
                        RegisteredNodeCreateTransactionBodySchema.getField(field);
                // The switch is on the whole tag, not just the field number, so a known field with
                // an unexpected wire type falls to default. For example, field 1 sent as a varint
                // has tag 8, not 10.
                switch (tag) {
                    case 10: { // reading field: admin_key
                        if (strictMode) {
                            // Only strict mode rejects a repeated admin_key. Otherwise a later
                            // occurrence overwrites the earlier one.
                            if (adminKey != null) throw new ParseException("A non-repeated admin_key encountered more than once");
                        }
                        // The length prefix gives the byte count of the embedded Key message.
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        // A zero-length embedded message yields the shared default instance and
                        // never calls the nested parser.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            // size caps the length of any single embedded message. The same cap is
                            // passed down to the nested parse.
                            if (messageLength > size) {
                                throw new ParseException("admin_key size " + messageLength + " is greater than max " + size);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Rejects a length that would run past the current limit before
                                // the limit is narrowed. Without this check, the nested parser
                                // could read bytes belonging to the enclosing message.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // stop exactly at the end of the embedded message.
                                input.limit(startPos + messageLength);
                                // Passing depth - 1 makes each level of nesting use up one unit of
                                // the depth budget. The nested parse fails once depth drops below
                                // zero.
                                value = Key.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, size) ;
                                // Make sure we read exactly the right number of bytes
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring the limit in finally leaves the input with its
                                // original bounds whether the nested parse succeeds or throws.
                                input.limit(limitBefore);
                            }
                        }
                        adminKey = value;
                        break;
                    }
                    // Tag 18 = (2 << 3) | 2. readString limits the string length by size.
                    case 18: { // reading field: description
                        final String value = ProtoParserTools.readString(input, size);
                        // There is no strict-mode duplicate check here, unlike admin_key, so the
                        // last description read is kept.
                        description = value;
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2. Each occurrence of this tag carries one endpoint,
                    // which is appended to the list.
                    case 26: { // reading field: service_endpoint
                        final int messageLength = input.readVarInt(false);
                        final RegisteredServiceEndpoint value;
                        if (messageLength == 0) {
                            // An empty embedded endpoint becomes the shared default instance, but
                            // it is still appended as a list element.
                            value = RegisteredServiceEndpoint.DEFAULT;
                        } else {
                            if (messageLength > size) {
                                throw new ParseException("service_endpoint size " + messageLength + " is greater than max " + size);
                            }
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // Same bounds guard and limit narrowing as admin_key: the nested
                                // endpoint parse may not read past this element's own bytes.
                                if ((startPos + messageLength) > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = RegisteredServiceEndpoint.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, size) ;
                                // Make sure we read exactly the right number of bytes
                                if ((startPos + messageLength) != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The element count is checked before appending. With size 3, three
                        // endpoints are accepted and the fourth throws, because the count is
                        // already 3.
                        if (serviceEndpoint.size() >= size) {
                            throw new ParseException("service_endpoint size %d is greater than max maxSize".formatted(serviceEndpoint.size()));
                        }
                        serviceEndpoint = ProtoParserTools.addToList(serviceEndpoint, value);
                        break;
                    }
                    default: {
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, size);
                    }
                }
            }
            // Freeze the repeated fields
            if (serviceEndpoint instanceof UnmodifiableArrayList unmodifiableList) {
                unmodifiableList.makeReadOnly();
            }
            // Create the object
            if (unknownFields != null){
                // Sorting makes the stored order follow UnknownField's natural ordering rather
                // than arrival order. writeImpl re-emits the fields in this stored order.
                Collections.sort(unknownFields);
                // Raises the shared capacity hint so later parses with as many unknown fields
                // start with a large enough list.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // adminKey may still be null here. unknownFields is null when none were kept.
            return new RegisteredNodeCreateTransactionBody(
                    adminKey,
                    description,
                    serviceEndpoint,
                    unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is, so it is not wrapped a second time.
            if (anyException instanceof ParseException pe) {
                throw pe; // avoid double wrapping
            }
            throw new ParseException(anyException);
        }
    }

    // Helper function for the default case of the switch
    private List<com.evnovia.pbj.runtime.UnknownField> defaultCase (final int tag, final int field,
                                                     final com.evnovia.pbj.runtime.FieldDefinition
                                                     fieldDefinition,
                                                     final boolean strictMode, final boolean parseUnknownFields,
                                                     final List<com.evnovia.pbj.runtime.UnknownField>
                                                         unknownFieldsSoFar,
                                                     final ReadableSequentialData input,
                                                     final int size)
            throws ParseException, IOException {
        // The low three bits of the tag hold the wire type.
        final int wireType = tag & 7;
        List<com.evnovia.pbj.runtime.UnknownField> unknownFields = unknownFieldsSoFar;

        // Field number 0 is not valid in protobuf encoding.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are not defined, so they cannot be skipped or extracted.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // Null means the schema does not know this field number.
        if (fieldDefinition == null) {
            if (strictMode) throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            if (parseUnknownFields) {
                // The list is created lazily. The caller must store the returned reference,
                // because it may be a new list.
                if (unknownFields == null) unknownFields = new ArrayList<com.evnovia.pbj.runtime.UnknownField>(initialSizeOfUnknownFieldsArray);
                // The field's raw encoded bytes are extracted, bounded by size, so writeImpl can
                // re-emit them unchanged.
                unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input,
                                ProtoConstants.get(wireType),
                                size)));
            } else {
                // Without parseUnknownFields, the field's bytes are consumed and dropped so that
                // reading continues at the next tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), size);
            }
        } else {
            // Reached when the field number is known but the wire type did not match its case. For
            // example, tag 9 is field 1 with wire type 1.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final RegisteredNodeCreateTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // Fields are written in ascending field-number order, and any unknown fields follow after
        // them.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage(out, RegisteredNodeCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeString(out, RegisteredNodeCreateTransactionBodySchema.DESCRIPTION, data.description(), true);
        com.evnovia.pbj.runtime.ProtoWriterTools.writeMessageList(out, RegisteredNodeCreateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), RegisteredServiceEndpoint.PROTOBUF);
        // The tag is rebuilt from the wire type constant's ordinal, the reverse of the
        // ProtoConstants.get lookup in defaultCase. For example, field 7 with wire type 2 gives
        // tag 58.
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            final int tag = uf.field()<<3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final RegisteredNodeCreateTransactionBody data, @NonNull final byte[] bytes, int writePosition) {
        // The returned value is the number of bytes written from writePosition onward. The caller
        // must provide an array with room for them; measureRecord gives that size.
        final int startPosition = writePosition;
        writePosition += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage(bytes, writePosition, RegisteredNodeCreateTransactionBodySchema.ADMIN_KEY, data.adminKey(), Key.PROTOBUF);
        writePosition += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeString(bytes, writePosition, RegisteredNodeCreateTransactionBodySchema.DESCRIPTION, data.description(), true);
        writePosition += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessageList(bytes, writePosition, RegisteredNodeCreateTransactionBodySchema.SERVICE_ENDPOINT, data.serviceEndpoint(), RegisteredServiceEndpoint.PROTOBUF);
        for (com.evnovia.pbj.runtime.UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field()<<3 | uf.wireType().ordinal();
            // Each retained unknown field is written as its rebuilt tag followed by its stored raw
            // bytes, as in the stream writer.
            writePosition += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(bytes, writePosition, tag);
            writePosition += uf.bytes().writeTo(bytes, writePosition);
        }
        return writePosition - startPosition;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final RegisteredNodeCreateTransactionBody data) {
        // Delegates to the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RegisteredNodeCreateTransactionBody getDefaultInstance() {
        // Returns the shared default instance.
        return RegisteredNodeCreateTransactionBody.DEFAULT;
    }
}
