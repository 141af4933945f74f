package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.token.schema.LiveHashSchema;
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
 * ProtoCodec for the type LiveHash.
 * @see LiveHash for the POJO data record
 */
public final class LiveHashProtoCodec extends Codec<LiveHash> {

    /** Used to track the initial size of the unknownFields list, so we allocate space for it */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final LiveHash parseImpl( //
            @NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize) throws ParseException {
        // check the depth to make sure we do not exceed the maximum call stack depth on deep structures
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Any exception in this block reaches the caller as a ParseException. One that already is
        // a ParseException is rethrown unchanged, and any other is wrapped.
        try {
            // the value to build the object with
            com.evnovia.hapi.node.base.AccountID temp_accountId = null;
            // hash starts as Bytes.EMPTY, so an absent hash is empty, not null. Absent message
            // fields stay null.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_hash = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.hapi.node.base.KeyList temp_keys = null;
            com.evnovia.hapi.node.base.Duration temp_duration = null;

            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {

                int tag;
                try {
                    // Running out of bytes exactly where a tag would start ends the message
                    // normally.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the upper bits of the tag hold the field number, the lowest three the wire type
                final int field = tag >>> 3;
                final FieldDefinition f = LiveHashSchema.getField(field);

                // Matching is on the full tag, so a known field with an unexpected wire type goes
                // to the default branch and fails there. 10, 18, 26 and 42 are fields 1, 2, 3 and
                // 5, each with wire type 2. For example, 42 = 5 << 3 | 2.
                switch (tag) {
                    case 10: { // accountId
                        if (strictMode && temp_accountId != null)
                            throw new ParseException("A non-repeated accountId encountered more than once");
                        int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.AccountID value;
                        // A zero-length message becomes DEFAULT, which keeps an empty accountId
                        // distinct from an absent one.
                        if (messageLength == 0) value = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "accountId size " + messageLength + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {

                                // The declared length must fit inside the current limit. For
                                // example, at position 40 with limit 45, a length of 10 fails
                                // here.
                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                // The narrowed limit stops the nested parser at the end of this
                                // message.
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must use exactly messageLength bytes, or the
                                // outer loop would resume mid-message.
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                // The limit is restored in finally, so a failed nested parse still
                                // leaves the outer limit intact.
                                input.limit(limitBefore);
                            }
                        }
                        temp_accountId = value;
                        break;
                    }
                    case 18: { // hash
                        // hash has no repeat check, so a later hash replaces the earlier one. Its
                        // length is still bounded by maxSize.
                        final com.evnovia.pbj.runtime.io.buffer.Bytes value = ProtoParserTools.readBytes(input, maxSize);
                        temp_hash = value;
                        break;
                    }
                    case 26: { // keys
                        if (strictMode && temp_keys != null)
                            throw new ParseException("A non-repeated keys encountered more than once");
                        int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.KeyList value;
                        if (messageLength == 0) value = com.evnovia.hapi.node.base.KeyList.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "keys size " + messageLength + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {

                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                // One level of maxDepth is spent per nesting.
                                value = com.evnovia.hapi.node.base.KeyList.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_keys = value;
                        break;
                    }
                    case 42: { // duration
                        if (strictMode && temp_duration != null)
                            throw new ParseException("A non-repeated duration encountered more than once");
                        int messageLength = input.readVarInt(false);
                        com.evnovia.hapi.node.base.Duration value;
                        if (messageLength == 0) value = com.evnovia.hapi.node.base.Duration.DEFAULT;
                        else {
                            if (messageLength > maxSize)
                                throw new ParseException(
                                        "duration size " + messageLength + " is greater than max " + maxSize);
                            long limitBefore = input.limit();
                            long startPos = input.position();
                            try {

                                if (startPos + messageLength > limitBefore) throw new BufferUnderflowException();
                                input.limit(startPos + messageLength);
                                value = com.evnovia.hapi.node.base.Duration.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if (startPos + messageLength != input.position()) throw new BufferOverflowException();
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_duration = value;
                        break;
                    }
                    default: {
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                    }
                }
            }

            // we have to sort unknown fields now, because we are using it to project to the object
            if ($unknownFields != null) {
                // The writers emit this list as stored, so sorting here fixes ascending field
                // order on output.
                Collections.sort($unknownFields);
                // The capacity hint is static and shared by all parses in this class. It only ever
                // grows, up to the largest count seen.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }

            return new LiveHash(temp_accountId, temp_hash, temp_keys, temp_duration, $unknownFields);
        } catch (Exception anyException) {
            if (anyException instanceof ParseException pe) throw pe;
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles a tag that is not one of the known fields. We have to worry about unknown fields, any of which
     * there could be none, some or a lot!
     *
     * @param tag The tag that we read
     * @param field The field number (tag without the wiretype bits)
     * @param f The FieldDefinition for the given field
     * @param strictMode true, when in strict mode, false otherwise.
     * @param parseUnknownFields true, when unknown fields should be kept, false when they are skipped.
     * @param $unknownFields If we are parsing with preserving unknown fields, then this is a list of them,
     *                        otherwise it is null.
     * @param input The input to read from
     * @param maxSize The maximum allowed size of a field
     * @return the list of unknownFields (could be null)
     * @throws ParseException If parsing fails
     * @throws IOException If we cannot read the input stream.
     */
    private List<UnknownField> defaultCase(
            final int tag,
            final int field,
            final FieldDefinition f,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The low three bits are the wire type. Field 0 and wire types 6 and 7 cannot appear in
        // valid input, so they are rejected first.
        final int wireType = tag & 7;
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // an unknown field is either kept or skipped, depending on parseUnknownFields
        if (f == null) {
            // Strict mode rejects every field number the schema does not know.
            if (strictMode) throw new UnknownFieldException(field);

            if (parseUnknownFields) {
                // The list is created only when the first unknown field is kept.
                if ($unknownFields == null)
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // The value is still read past, so the next tag is read from the right position.
                ProtoParserTools.skipField(
                        input,
                        ProtoConstants.get(wireType),
                        maxSize);
            }
        } else {
            // The schema knows this field number, but its tag matched no case, so the wire type is
            // wrong.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the supplied WritableStreamingData. All fields will be written
     * in field number order with unknown fields following known ones in ascending order by field number.
     *
     * @param data The object to write
     * @param out The {@link WritableSequentialData} to use for writing
     */
    @Override
    protected final void writeImpl(@NonNull LiveHash data, @NonNull WritableSequentialData out) throws IOException {
        // Fields are written in ascending field number 1, 2, 3 and 5, then unknown fields.
        ProtoWriterTools.writeMessage(out, LiveHashSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        ProtoWriterTools.writeBytes(out, LiveHashSchema.HASH, data.hash(), true);
        ProtoWriterTools.writeMessage(out, LiveHashSchema.KEYS, data.keys(), KeyList.PROTOBUF);
        ProtoWriterTools.writeMessage(out, LiveHashSchema.DURATION, data.duration(), Duration.PROTOBUF);

        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from field and wire type, relying on the ordinal equalling
                // the wire number. For example, field 7 with wire type 0 gives 56.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the given object to a byte array. Note that all fields will always be written in
     * ascending field number order followed by unknown fields, also in ascending field number order.
     *
     * @param data The data item to write to bytes
     * @param output The byte array to write to
     * @param startOffset What offset to start writing to
     * @return The number of bytes written
     */
    @Override
    protected final int writeImpl(@NonNull LiveHash data, @NonNull byte[] output, int startOffset) {
        // offset advances by each writer's returned count. The return value is the total written
        // from startOffset, and output must have room for all of it.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessage(output, offset, LiveHashSchema.ACCOUNT_ID, data.accountId(), AccountID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, LiveHashSchema.HASH, data.hash(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, LiveHashSchema.KEYS, data.keys(), KeyList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, LiveHashSchema.DURATION, data.duration(), Duration.PROTOBUF);

        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * Measures the size of the given item in bytes.
     *
     * @param data The item to measure
     * @return The number of bytes required.
     */
    @Override
    public int measureRecord(LiveHash data) {
        // This must equal the number of bytes both writeImpl methods produce.
        return data.protobufSize();
    }

    /**
     * Gets the default instance for this type
     *
     * @return the default instance.
     */
    @Override
    public LiveHash getDefaultInstance() {
        return LiveHash.DEFAULT;
    }
}
