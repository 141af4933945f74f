/*
 * Converts RegisteredNodeDeleteTransactionBody objects to and from protobuf wire bytes. parseImpl
 * loops over tags, reading registered_node_id as an unsigned 64-bit varint. Every other tag goes
 * to defaultCase, which rejects field 0 and undefined wire types, throws on unknown fields in
 * strict mode, and otherwise keeps or skips them. The two writeImpl overloads write the id and
 * then re-emit any retained unknown fields, to a stream or into a byte array. The static
 * initialSizeOfUnknownFieldsArray is a capacity hint shared across parses.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.RegisteredNodeDeleteTransactionBody;
import com.evnovia.hapi.node.addressbook.schema.RegisteredNodeDeleteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Specialized codec for parsing/writing RegisteredNodeDeleteTransactionBody objects.
 */
public final class RegisteredNodeDeleteTransactionBodyProtoCodec extends Codec<RegisteredNodeDeleteTransactionBody> {
    /**
     * Static and shared by all parses. It only grows, to the largest number of unknown fields kept
     * in one parse, and sets the starting capacity of new unknown-field lists.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final RegisteredNodeDeleteTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int size)
            throws ParseException {
        // no more depth allowed
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Exceptions other than ParseException are wrapped in a ParseException in the catch below.
        try {
            // Keeps 0 when the field is absent.
            long registeredNodeId = 0L;
            List<UnknownField> unknownFields = null; // optimize for no unknown fields
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOF while reading a tag ends the loop normally instead of failing the
                    // parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException ignored) {
                    // end of field stream, it is a normal exit point
                    break;
                }
                //noinspection DuplicatedCode
                final int field = tag >>> 3;
                // Null for field numbers outside the schema. defaultCase uses this to separate
                // unknown fields from known fields with the wrong wire type.
                final com.evnovia.pbj.runtime.FieldDefinition fieldDefinition =
                        RegisteredNodeDeleteTransactionBodySchema.getField(field);
                // Tag 8 = (1 << 3) | 0, meaning field 1 with varint encoding. Field 1 sent with
                // any other wire type goes to default.
                switch (tag) {
                    case 8: { // reading field: registered_node_id
                        // A repeated occurrence overwrites the earlier value, even in strict mode.
                        registeredNodeId = ProtoParserTools.readUint64(input);
                        break;
                    }
                    default: {
                        // The returned list must be assigned back, because defaultCase creates it
                        // on the first kept unknown field.
                        unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, unknownFields, input, size);
                    }
                }
            }
            // Create the object
            if (unknownFields != null){
                // Unknown fields are stored sorted by UnknownField's natural ordering, and the
                // writers emit them in that order.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new RegisteredNodeDeleteTransactionBody(
                    registeredNodeId,
                    unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unwrapped.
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
        // The low three bits of the tag are the wire type.
        final int wireType = tag & 7;
        List<com.evnovia.pbj.runtime.UnknownField> unknownFields = unknownFieldsSoFar;

        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // Only field numbers missing from the schema reach this branch. A known number here means
        // its wire type was wrong.
        if (fieldDefinition == null) {
            if (strictMode) throw new com.evnovia.pbj.runtime.UnknownFieldException(field);
            if (parseUnknownFields) {
                // The list is created lazily, sized from the shared capacity hint.
                if (unknownFields == null) unknownFields = new ArrayList<com.evnovia.pbj.runtime.UnknownField>(initialSizeOfUnknownFieldsArray);
                unknownFields.add(new com.evnovia.pbj.runtime.UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input,
                                ProtoConstants.get(wireType),
                                size)));
            } else {
                // Without parseUnknownFields, the field's bytes are consumed and discarded so the
                // next tag is read correctly.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), size);
            }
        } else {
            // A known field number with an unexpected wire type is rejected. For example, tag 10
            // for field 1 with wire type 2.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final RegisteredNodeDeleteTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // The id is written under the schema's field definition, followed by any unknown fields.
        com.evnovia.pbj.runtime.ProtoWriterTools.writeLong(out, RegisteredNodeDeleteTransactionBodySchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        if (!data.getUnknownFields().isEmpty()) data.getUnknownFields().forEach(uf -> {
            // Rebuilds each unknown field's tag from its field number and the ordinal of its wire
            // type constant.
            final int tag = uf.field()<<3 | uf.wireType().ordinal();
            out.writeVarInt(tag, false);
            uf.bytes().writeTo(out);
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final RegisteredNodeDeleteTransactionBody data, @NonNull final byte[] bytes, int writePosition) {
        final int startPosition = writePosition;
        // Each helper returns the number of bytes it wrote, which advances writePosition.
        writePosition += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeInt64(bytes, writePosition, RegisteredNodeDeleteTransactionBodySchema.REGISTERED_NODE_ID, data.registeredNodeId(), true);
        for (com.evnovia.pbj.runtime.UnknownField uf: data.getUnknownFields()) {
            final int tag = uf.field()<<3 | uf.wireType().ordinal();
            writePosition += com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt(bytes, writePosition, tag);
            writePosition += uf.bytes().writeTo(bytes, writePosition);
        }
        // Returns the total bytes written from the starting position. The caller must size the
        // array beforehand, for example with measureRecord.
        return writePosition - startPosition;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final RegisteredNodeDeleteTransactionBody data) {
        // Delegates to the record's own protobufSize.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RegisteredNodeDeleteTransactionBody getDefaultInstance() {
        // Returns the shared default instance.
        return RegisteredNodeDeleteTransactionBody.DEFAULT;
    }
}
