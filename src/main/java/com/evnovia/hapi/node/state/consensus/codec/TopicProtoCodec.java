/*
 * Converts consensus Topic records to and from protobuf wire bytes. parseImpl reads tags until the
 * input runs out and matches each full tag against the thirteen known fields. Embedded messages
 * are parsed by the nested codecs inside a temporarily narrowed input limit. Any tag that matches
 * no case goes to defaultCase, which rejects it, keeps it as an UnknownField or skips it. The two
 * writeImpl variants, one for a stream and one for a byte array, emit fields in field-number order
 * and then any kept unknown fields. The static initialSizeOfUnknownFieldsArray is shared by every
 * parse and only ever grows.
 */
package com.evnovia.hapi.node.state.consensus.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.consensus.schema.TopicSchema;
import com.evnovia.hapi.node.transaction.FixedCustomFee;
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
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A protobuf Codec for parsing and writing instances of {@link Topic}
 */
public final class TopicProtoCodec extends Codec<Topic>  {
    /**
     * START with an oversized unknown_fields length of 1. Some sender is going to send a protobuf with unknown fields
     * and this value will grow to the greatest number of unknown fields requiring a allocation. This solves issues
     * of where there are not unknown fields or there are a lot of unknown fields.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final Topic parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // Each nested parse gets maxDepth - 1, so the check fails once nesting goes deeper than
        // the starting value. With maxDepth 0 the Topic itself parses, but an embedded TopicID
        // would be called with -1 and throw here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Everything thrown inside this block, including the buffer under- and overflow exceptions
        // raised by the length checks, reaches the catch at the end and leaves as a
        // ParseException.
        try {
            // The locals start at proto3 defaults: null for message fields, zero or false for
            // scalars, empty for bytes and string, and an empty list for repeated fields. A field
            // absent from the input keeps that value in the built Topic.
            TopicID temp_topic_id = null;
            long temp_sequence_number = 0L;
            long temp_expiration_second = 0L;
            long temp_auto_renew_period = 0L;
            AccountID temp_auto_renew_account_id = null;
            boolean temp_deleted = false;
            Bytes temp_running_hash = Bytes.EMPTY;
            String temp_memo = "";
            Key temp_admin_key = null;
            Key temp_submit_key = null;
            Key temp_fee_schedule_key = null;
            // Repeated fields start as the shared immutable empty list, and each element replaces
            // the local with whatever addToList returns.
            List<Key> temp_fee_exempt_key_list = Collections.emptyList();
            List<FixedCustomFee> temp_custom_fees = Collections.emptyList();

            // Stays null unless an unknown field is kept. defaultCase allocates it on first use
            // and hands it back, so it must be reassigned from that call's result.
            List<UnknownField> unknownFields = null;

            // The loop runs within the current limit only. When this Topic is itself embedded, the
            // caller has narrowed the limit, so the loop stops at the end of the embedded bytes.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag is read as an unsigned varint. Running out of data exactly at a tag
                    // boundary counts as a normal end of message, while running out inside a field
                    // value propagates to the outer catch.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    break;
                }
                // the low 3 bits of a tag are the wire type, the rest is the field number
                final var field = tag >>> 3;
                // f is null when the schema has no field with this number. It is consulted only in
                // the default branch, to tell an unknown field from a known field that arrived
                // with an unexpected wire type.
                final var f = TopicSchema.getField(field);
                // The switch matches the whole tag, not just the field number, so wire type
                // matters. Tag 10 is field 1 with wire type 2 (1 << 3 | 2); a field 1 sent as a
                // varint (tag 8) matches no case and is rejected in defaultCase.
                switch (tag) {
                    // ,----------------------
                    // | 1: TopicID topic_id
                    // `----------------------
                    case 10 -> {
                        // Check for duplicates if the strict mode is set.
                        if (strictMode && temp_topic_id != null) {
                            // Only strict mode rejects a repeat; otherwise a later topic_id
                            // overwrites the earlier one. Because an empty message still stores
                            // TopicID.DEFAULT, a repeated empty occurrence is caught too.
                            throw new ParseException("A non-repeated topic_id encountered more than once");
                        }

                        // length-delimited (embedded message)
                        final var messageLength = input.readVarInt(false);
                        // Embedded messages are length-delimited: a varint byte count comes first,
                        // then that many bytes of the nested message.
                        final TopicID value;
                        // With zero bytes there is nothing to parse, so the nested codec is not
                        // called and its DEFAULT instance is used.
                        if (messageLength == 0) {
                            value = TopicID.DEFAULT;
                        } else {
                            // This caps one embedded message's declared length before the input
                            // limit is touched at all.
                            if (messageLength > maxSize) {
                                throw new ParseException("topic_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            // The outer limit is saved so the finally block can restore it on
                            // success and on any exception. Without that, the remaining Topic
                            // fields would be read under the nested limit.
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                // A declared length must not reach past the enclosing limit. For
                                // example, at position 20 with limit 40, a length of 30 gives 50 >
                                // 40, which is an underflow.
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser's hasRemaining loop
                                // end exactly at the last byte of the embedded message.
                                input.limit(startPos + messageLength);
                                value = TopicID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // After the nested parse, the position must equal the declared end
                                // exactly, so a nested parse that stops short of the declared
                                // length is rejected.
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring here, rather than after the try, guarantees that the
                                // outer limit comes back even when the nested parse throws.
                                input.limit(limitBefore);
                            }
                        }
                        // A successful parse replaces any earlier value, so the last occurrence
                        // wins when strict mode is off.
                        temp_topic_id = value;
                    }

                    // ,----------------------------
                    // | 2: int64 sequence_number
                    // `----------------------------
                    case 16 -> {
                        // Tag 16 is field 2 with wire type 0, a varint. Scalar fields have no
                        // duplicate check, so even in strict mode a repeated sequence_number
                        // simply overwrites the earlier one.
                        final var value = ProtoParserTools.readInt64(input);
                        temp_sequence_number = value;
                    }

                    // ,-------------------------------
                    // | 3: int64 expiration_second
                    // `-------------------------------
                    case 24 -> {
                        // Tag 24 is field 3 as a varint, and the last occurrence wins.
                        final var value = ProtoParserTools.readInt64(input);
                        temp_expiration_second = value;
                    }

                    // ,-------------------------------
                    // | 4: int64 auto_renew_period
                    // `-------------------------------
                    case 32 -> {
                        // Tag 32 is field 4 as a varint, and the last occurrence wins.
                        final var value = ProtoParserTools.readInt64(input);
                        temp_auto_renew_period = value;
                    }

                    // ,---------------------------------------
                    // | 5: AccountID auto_renew_account_id
                    // `---------------------------------------
                    case 42 -> {
                        // Check for duplicates if the strict mode is set.
                        if (strictMode && temp_auto_renew_account_id != null) {
                            // Uses the same duplicate rule and the same bounded, limit-narrowing
                            // embedded parse as topic_id, here delegated to the AccountID codec.
                            throw new ParseException("A non-repeated auto_renew_account_id encountered more than once");
                        }

                        // length-delimited (embedded message)
                        final var messageLength = input.readVarInt(false);
                        final AccountID value;
                        if (messageLength == 0) {
                            // An empty embedded account still yields a non-null AccountID.DEFAULT,
                            // so strict duplicate detection also covers empty occurrences.
                            value = AccountID.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("auto_renew_account_id size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // The nested parse receives the same strictMode,
                                // parseUnknownFields and maxSize, so those rules apply all the way
                                // down the message tree.
                                value = AccountID.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_auto_renew_account_id = value;
                    }

                    // ,---------------------------
                    // | 6: bool deleted
                    // `---------------------------
                    case 48 -> {
                        // Tag 48 is field 6 as a varint read as a boolean; the last occurrence
                        // wins.
                        final var value = ProtoParserTools.readBool(input);
                        temp_deleted = value;
                    }

                    // ,------------------------------
                    // | 7: bytes running_hash
                    // | Running hash of all previous messages
                    // `------------------------------
                    case 58 -> {
                        // Tag 58 is field 7, length-delimited. The byte length is bounded by
                        // maxSize inside readBytes, and there is no duplicate check.
                        final var value = ProtoParserTools.readBytes(input, maxSize);
                        temp_running_hash = value;
                    }

                    // ,------------------------------
                    // | 8: string memo
                    // | The memo associated with the topic
                    // `------------------------------
                    case 66 -> {
                        // Tag 66 is field 8, length-delimited. The string length is bounded by
                        // maxSize, and a later memo overwrites an earlier one.
                        final var value = ProtoParserTools.readString(input, maxSize);
                        temp_memo = value;
                    }

                    // ,--------------------------
                    // | 9: Key admin_key
                    // | Access control for update/delete of the topic
                    // `--------------------------
                    case 74 -> {
                        // Check for duplicates if the strict mode is set.
                        if (strictMode && temp_admin_key != null) {
                            // admin_key, submit_key and fee_schedule_key share the Key codec but
                            // have separate locals, so duplicates are checked per field and not
                            // across them.
                            throw new ParseException("A non-repeated admin_key encountered more than once");
                        }

                        // length-delimited (embedded message)
                        final var messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            // Field 9 follows the topic_id pattern; an empty key becomes
                            // Key.DEFAULT rather than null.
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("admin_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_admin_key = value;
                    }

                    // ,---------------------------
                    // | 10: Key submit_key
                    // | Access control for submitting message
                    // `---------------------------
                    case 82 -> {
                        // Check for duplicates if the strict mode is set.
                        if (strictMode && temp_submit_key != null) {
                            // Same per-field strict duplicate check as admin_key, applied to tag
                            // 82 (field 10).
                            throw new ParseException("A non-repeated submit_key encountered more than once");
                        }

                        // length-delimited (embedded message)
                        final var messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            // An empty submit_key becomes Key.DEFAULT, which is distinct from an
                            // absent submit_key, which stays null.
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("submit_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_submit_key = value;
                    }

                    // ,------------------------------------
                    // | 11: Key fee_schedule_key
                    // | Access control to update or delete custom_fees for the topic
                    // `------------------------------------
                    case 90 -> {
                        // Check for duplicates if the strict mode is set.
                        if (strictMode && temp_fee_schedule_key != null) {
                            // Same per-field strict duplicate check as admin_key, applied to tag
                            // 90 (field 11).
                            throw new ParseException("A non-repeated fee_schedule_key encountered more than once");
                        }

                        // length-delimited (embedded message)
                        final var messageLength = input.readVarInt(false);
                        final Key value;
                        if (messageLength == 0) {
                            // An empty fee_schedule_key becomes Key.DEFAULT; an absent one stays
                            // null.
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fee_schedule_key size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        temp_fee_schedule_key = value;
                    }

                    // ,-------------------------------------------
                    // | 12: repeated Key fee_exempt_key_list
                    // | Keys allowed to avoid charge when they submit messages if a submit fee is defined
                    // `-------------------------------------------
                    case 98 -> {
                        // length-delimited (embedded message)
                        final var messageLength = input.readVarInt(false);
                        // This is a repeated field, so there is no duplicate check: each
                        // occurrence of tag 98 adds one element.
                        final Key value;
                        if (messageLength == 0) {
                            // An empty element is still appended as Key.DEFAULT, so the list
                            // length equals the number of occurrences on the wire.
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("fee_exempt_key_list size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // maxSize also caps the element count, checked before adding. With maxSize
                        // 3, the fourth occurrence sees a size of 3 and throws, so the list never
                        // holds more than maxSize elements.
                        if (temp_fee_exempt_key_list.size() >= maxSize) {
                            throw new ParseException("fee_exempt_key_list size %d is greater than max maxSize"
                                .formatted(temp_fee_exempt_key_list.size()));
                        }
                        // The result is reassigned because the starting empty list is replaced
                        // rather than mutated on the first add.
                        temp_fee_exempt_key_list = ProtoParserTools.addToList(temp_fee_exempt_key_list,value);
                    }

                    // ,---------------------------------------------------------------------------------------------------
                    // | 13: repeated FixedCustomFee custom_fees
                    // | Specifies the fees to be charged when a user submits a message to the topic.
                    // `---------------------------------------------------------------------------------------------------
                    case 106 -> {
                        // length-delimited (embedded message)
                        final var messageLength = input.readVarInt(false);
                        final FixedCustomFee value;
                        if (messageLength == 0) {
                            // An empty fee entry is appended as FixedCustomFee.DEFAULT, keeping
                            // one element per occurrence of tag 106.
                            value = FixedCustomFee.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("custom_fees size " + messageLength + " is greater than max " + maxSize);
                            }
                            final var limitBefore = input.limit();
                            final var startPos = input.position();
                            try {
                                if ((startPos + messageLength) > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                // Each fee element is parsed by the FixedCustomFee codec inside
                                // its own narrowed limit, the same way as single embedded
                                // messages.
                                value = FixedCustomFee.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                if ((startPos + messageLength) != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // Same element-count cap as fee_exempt_key_list: the check runs before the
                        // add, so at most maxSize fees are accepted.
                        if (temp_custom_fees.size() >= maxSize) {
                            throw new ParseException("custom_fees size %d is greater than max maxSize"
                                .formatted(temp_custom_fees.size()));
                        }
                        temp_custom_fees = ProtoParserTools.addToList(temp_custom_fees,value);
                    }

                    // This branch receives every tag not matched above: unknown field numbers, and
                    // known field numbers paired with the wrong wire type.
                    default -> unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                }
            }

            // Finish building the final object with any repeated fields as final and immutable lists.
            // Make the final collections for any unmodifiable collections.
            if (temp_fee_exempt_key_list instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // makeReadOnly runs only when a list was actually built as an UnmodifiableArrayList. A
            // repeated field that never appeared keeps the shared empty list.
            if (temp_custom_fees instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            // Kept unknown fields are sorted by UnknownField's natural ordering before being
            // stored in the Topic, so they do not keep their arrival order.
            if (unknownFields != null) {
                // This is where unknown fields are added to the object. They HAVE TO BE SORTED.
                Collections.sort(unknownFields);
                // The static capacity grows to the largest unknown-field count seen by any parse
                // through this class, and it never shrinks. After a message with 5 unknown fields,
                // later allocations start with capacity 5.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }

            // Build the final object and return it.
            return new Topic(
                    temp_topic_id,
                    temp_sequence_number,
                    temp_expiration_second,
                    temp_auto_renew_period,
                    temp_auto_renew_account_id,
                    temp_deleted,
                    temp_running_hash,
                    temp_memo,
                    temp_admin_key,
                    temp_submit_key,
                    temp_fee_schedule_key,
                    temp_fee_exempt_key_list,
                    temp_custom_fees,
                    unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown as is, so it is not wrapped twice. Any other
            // exception, such as an IOException from defaultCase or a buffer exception, is
            // wrapped.
            if (anyException instanceof final ParseException pe) {
                throw pe;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag that matched no known case: it checks the tag, then either throws, records the
     * field, or skips its bytes. It returns the unknown-field list, which may be newly allocated,
     * for the caller to reassign.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, FieldDefinition f,
                                           final boolean strictMode, final boolean parseUnknownFields,
                                           List<UnknownField> unknownFields,
                                           final ReadableSequentialData input, final int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag are the wire type. For example, tag 162 gives wire type 2
        // and field 20.
        final var wireType = tag & 7;
        // Field number 0 is invalid in protobuf; any tag from 0 to 7 decodes to it.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }

        // Protobuf defines wire types 0 to 5 only. Rejecting 6 and 7 here means ProtoConstants.get
        // below is only ever called with a defined value.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }

        // A null definition means the field number is unknown to the schema, as opposed to a known
        // field with a mismatched wire type.
        if (f == null) {
            // Strict mode rejects unknown fields outright, before parseUnknownFields is even
            // consulted.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                // The list is allocated lazily, on the first kept field, using the capacity
                // learned from earlier parses.
                if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                // extractField reads the field's encoded value according to its wire type, bounded
                // by maxSize. It is stored with the field number and wire type so the writers can
                // rebuild the tag and re-emit the bytes.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping moves the input past the field's value so that the next loop iteration
                // starts on a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The field number is known but its wire type did not match that field's case, for
            // instance field 1 sent with wire type 0.
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        // The list is returned even when unchanged, because it may have been created inside this
        // call.
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final Topic data, @NonNull final WritableSequentialData out)
            throws IOException {
        // 1: TopicID topic_id
        ProtoWriterTools.writeMessage(out, TopicSchema.TOPIC_ID,
            data.topicId(), TopicID.PROTOBUF);

        // 2: int64 sequence_number
        ProtoWriterTools.writeLong(out, TopicSchema.SEQUENCE_NUMBER,
            data.sequenceNumber(), true);

        // 3: int64 expiration_second
        ProtoWriterTools.writeLong(out, TopicSchema.EXPIRATION_SECOND,
            data.expirationSecond(), true);

        // 4: int64 auto_renew_period
        ProtoWriterTools.writeLong(out, TopicSchema.AUTO_RENEW_PERIOD,
            data.autoRenewPeriod(), true);

        // 5: AccountID auto_renew_account_id
        ProtoWriterTools.writeMessage(out, TopicSchema.AUTO_RENEW_ACCOUNT_ID,
            data.autoRenewAccountId(), AccountID.PROTOBUF);

        // 6: bool deleted
        ProtoWriterTools.writeBoolean(out, TopicSchema.DELETED,
            data.deleted(), true);

        // 7: bytes running_hash
        ProtoWriterTools.writeBytes(out, TopicSchema.RUNNING_HASH,
            data.runningHash(), true);

        // 8: string memo
        ProtoWriterTools.writeString(out, TopicSchema.MEMO,
            data.memo(), true);

        // 9: Key admin_key
        ProtoWriterTools.writeMessage(out, TopicSchema.ADMIN_KEY,
            data.adminKey(), Key.PROTOBUF);

        // 10: Key submit_key
        ProtoWriterTools.writeMessage(out, TopicSchema.SUBMIT_KEY,
            data.submitKey(), Key.PROTOBUF);

        // 11: Key fee_schedule_key
        ProtoWriterTools.writeMessage(out, TopicSchema.FEE_SCHEDULE_KEY,
            data.feeScheduleKey(), Key.PROTOBUF);

        // 12: repeated Key fee_exempt_key_list
        ProtoWriterTools.writeMessageList(out, TopicSchema.FEE_EXEMPT_KEY_LIST,
            data.feeExemptKeyList(), Key.PROTOBUF);

        // 13: repeated FixedCustomFee custom_fees
        ProtoWriterTools.writeMessageList(out, TopicSchema.CUSTOM_FEES,
            data.customFees(), FixedCustomFee.PROTOBUF);

        // Unknown fields are written after all thirteen known fields, in the list's current order,
        // which is the sorted order set during parsing.
        if (!data.getUnknownFields().isEmpty()) {
            // Each tag is rebuilt from the field number and the wire type ordinal, which relies on
            // the enum ordinal equalling the protobuf wire-type number. For example, field 20 with
            // wire type 2 gives 20 << 3 | 2 = 162.
            data.getUnknownFields().forEach(uf -> {
                // This is where we need to write out field unknownField that were encountered during parsing the object
                // They NEED to be written out as they were in the same order they were in when we read them in
                final var tag = (uf.field() << 3) | uf.wireType().ordinal();
                // The tag is written as an unsigned varint, mirroring how parseImpl reads it.
                out.writeVarInt(tag, false);
                // The bytes captured by extractField are written back verbatim, with no
                // re-encoding.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final Topic data, final byte[] output, final int startOffset) {
        // offset marks the next free index in output. Each helper writes at offset and returns how
        // many bytes it wrote, and that count advances offset.
        int offset = startOffset;

        // 1: TopicID topic_id
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TopicSchema.TOPIC_ID,
            data.topicId(), TopicID.PROTOBUF);

        // 2: int64 sequence_number
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TopicSchema.SEQUENCE_NUMBER,
            data.sequenceNumber(), true);

        // 3: int64 expiration_second
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TopicSchema.EXPIRATION_SECOND,
            data.expirationSecond(), true);

        // 4: int64 auto_renew_period
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TopicSchema.AUTO_RENEW_PERIOD,
            data.autoRenewPeriod(), true);

        // 5: AccountID auto_renew_account_id
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TopicSchema.AUTO_RENEW_ACCOUNT_ID,
            data.autoRenewAccountId(), AccountID.PROTOBUF);

        // 6: bool deleted
        offset += ProtoArrayWriterTools.writeBoolean(output, offset, TopicSchema.DELETED,
            data.deleted(), true);

        // 7: bytes running_hash
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TopicSchema.RUNNING_HASH,
            data.runningHash(), true);

        // 8: string memo
        offset += ProtoArrayWriterTools.writeString(output, offset, TopicSchema.MEMO,
            data.memo(), true);

        // 9: Key admin_key
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TopicSchema.ADMIN_KEY,
            data.adminKey(), Key.PROTOBUF);

        // 10: Key submit_key
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TopicSchema.SUBMIT_KEY,
            data.submitKey(), Key.PROTOBUF);

        // 11: Key fee_schedule_key
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TopicSchema.FEE_SCHEDULE_KEY,
            data.feeScheduleKey(), Key.PROTOBUF);

        // 12: repeated Key fee_exempt_key_list
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TopicSchema.FEE_EXEMPT_KEY_LIST,
            data.feeExemptKeyList(), Key.PROTOBUF);

        // 13: repeated FixedCustomFee custom_fees
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TopicSchema.CUSTOM_FEES,
            data.customFees(), FixedCustomFee.PROTOBUF);

        // Same tag reconstruction as the stream writer, but each step adds the number of bytes
        // written to offset.
        for (final var uf : data.getUnknownFields()) {
            // This is where we need to write out field unknownField that were encountered during parsing the object
            // They NEED to be written out as they were in the same order they were in when we read them in
            final var tag = (uf.field() << 3) | uf.wireType().ordinal();
            // The varint helper returns the tag's encoded length, for example 2 bytes for tag 162.
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            // The stored bytes report their own written length, so the offset stays correct for
            // each entry that follows.
            offset += uf.bytes().writeTo(output, offset);
        }

        // The result is the byte count written, not the end index. Starting at 10 and ending at
        // offset 52 returns 42.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(Topic data) {
        // The size comes from Topic.protobufSize rather than from a dry run of writeImpl.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Topic getDefaultInstance() {
        // Returns the shared Topic.DEFAULT instance, whose values are the proto3 defaults that
        // parseImpl's locals start from.
        return Topic.DEFAULT;
    }
}
