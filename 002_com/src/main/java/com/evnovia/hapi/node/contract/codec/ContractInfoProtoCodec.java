/*
 * Converts ContractInfo records to and from protobuf wire format. parse reads tag and value pairs
 * until the input runs out, keeps each field in a local, and builds one ContractInfo at the end.
 * Nested messages are handed to each type's own PROTOBUF codec inside a temporarily narrowed read
 * limit. write emits the fields through ProtoWriterTools in field-number order, and measureRecord
 * sums the matching sizeOf calls, so the two must be changed together or measured sizes will not
 * match the bytes written.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.hapi.node.contract.schema.ContractInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

/**
 * General Contract information codec.
 */
public final class ContractInfoProtoCodec implements Codec<ContractInfo> {

    /***** Parse helper methods *****/

    @NonNull
    @Override
    public ContractInfo parse(@NonNull ReadableSequentialData input, boolean strictMode, int maxDepth) throws ParseException  {
        // maxDepth drops by one at each nested message level, so embedding deeper than the
        // starting value fails here, before any byte of that level is read.
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        try {
            // Each local starts at the value kept when its field never appears: null for messages,
            // an empty string or empty bytes, zero or false for scalars, and an empty list for the
            // repeated field. A singular field seen twice keeps the last value read, while
            // tokenRelationships appends one element per occurrence.
            com.evnovia.hapi.node.base.ContractID contractID_ = null;
            com.evnovia.hapi.node.base.AccountID accountID_ = null;
            String contractAccountID_ = "";
            com.evnovia.hapi.node.base.Key adminKey_ = null;
            com.evnovia.hapi.node.base.Timestamp expirationTime_ = null;
            com.evnovia.hapi.node.base.Duration autoRenewPeriod_ = null;
            long storage_ = 0L;
            String memo_ = "";
            long balance_ = 0L;
            boolean deleted_ = false;
            List<com.evnovia.hapi.node.base.TokenRelationship> tokenRelationships_ = Collections.emptyList();
            com.evnovia.pbj.runtime.io.buffer.Bytes ledgerId_ = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
            com.evnovia.hapi.node.base.AccountID autoRenewAccountID_ = null;
            int maxAutomaticTokenAssociations_ = 0;
            com.evnovia.hapi.node.base.StakingInfo stakingInfo_ = null;
            // Each pass reads exactly one field, so the loop ends when the current limit is
            // reached, which for a nested call is the end of that message.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag means the stream ended cleanly between
                    // fields, so it ends the loop instead of failing the parse.
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // End of stream reached while reading the next tag
                    break;
                }
                // A tag is the field number shifted left by three, OR'd with the wire type, so tag
                // 10 is field 1 with wire type 2 (length-delimited). fieldDef is only consulted in
                // the default branch, to tell an unknown field from a known one with the wrong
                // wire type.
                final int field = tag >>> 3;
                final FieldDefinition fieldDef = ContractInfoSchema.getField(field);
                // Because the switch is on the whole tag, a known field matches only with its
                // expected wire type: 56, 72, 80 and 112 are varints (wire type 0) and every other
                // case is length-delimited (wire type 2).
                switch (tag) {
                    case 10 -> {
                        // Parse com.evnovia.hapi.node.base.ContractID contractID
                        final int len = input.readVarInt(false);

                        // A zero-length nested message yields DEFAULT rather than null, so a
                        // present-but-empty contractID stays distinct from an absent one.
                        if (len == 0) {
                            contractID_ = com.evnovia.hapi.node.base.ContractID.DEFAULT;
                        } else {
                            // The 2097152-byte (2 MiB) cap is checked before the length is used to
                            // move the limit.
                            if (len > 2097152) {
                                throw new ParseException("contractID size " + len + " is greater than max 2097152");
                            }
                            // The outer limit is saved so the finally block can restore it after
                            // the nested message is read.
                            final long limitBefore = input.limit();
                            final long pos = input.position();

                            try {
                                // With position 100, len 20 and limit 110, the end would be 120,
                                // past 110, so this throws and the outer catch turns it into a
                                // ParseException.
                                if (pos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                // Narrowing the limit to pos + len makes the nested codec see only
                                // its own bytes, so its hasRemaining loop stops at the message
                                // boundary.
                                input.limit(pos + len);
                                contractID_ = com.evnovia.hapi.node.base.ContractID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The nested parse must consume exactly len bytes, and stopping
                                // short of the boundary is rejected.
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // Restoring in finally puts the outer limit back even when the
                                // nested parse throws, so later reads by callers see the whole
                                // buffer again.
                                input.limit(limitBefore);
                            }
                        }
                    }

                    // Field 2 uses the same bounded nested parse as contractID, delegating to the
                    // AccountID codec.
                    case 18 -> {
                        // Parse com.evnovia.hapi.node.base.AccountID accountID
                        final int len = input.readVarInt(false);

                        if (len == 0) {
                            accountID_ = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("accountID size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long pos = input.position();

                            try {
                                if (pos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(pos + len);
                                accountID_ = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }

                    // Field 3 is read as a string whose length is capped at 2097152 bytes by
                    // readString.
                    case 26 -> contractAccountID_ = ProtoParserTools.readString(input, 2097152L);

                    // Field 4 uses the same bounded nested parse, delegating to the Key codec.
                    case 34 -> {
                        // Parse com.evnovia.hapi.node.base.Key adminKey
                        final int len = input.readVarInt(false);

                        if (len == 0) {
                            adminKey_ = com.evnovia.hapi.node.base.Key.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("adminKey size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long pos = input.position();

                            try {
                                if (pos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(pos + len);
                                adminKey_ = com.evnovia.hapi.node.base.Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }

                    // Field 5 uses the same bounded nested parse, delegating to the Timestamp
                    // codec.
                    case 42 -> {
                        // Parse com.evnovia.hapi.node.base.Timestamp expirationTime
                        final int len = input.readVarInt(false);

                        if (len == 0) {
                            expirationTime_ = com.evnovia.hapi.node.base.Timestamp.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("expirationTime size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long pos = input.position();

                            try {
                                if (pos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(pos + len);
                                expirationTime_ = com.evnovia.hapi.node.base.Timestamp.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }

                    // Field 6 uses the same bounded nested parse, delegating to the Duration
                    // codec.
                    case 50 -> {
                        // Parse com.evnovia.hapi.node.base.Duration autoRenewPeriod
                        final int len = input.readVarInt(false);

                        if (len == 0) {
                            autoRenewPeriod_ = com.evnovia.hapi.node.base.Duration.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("autoRenewPeriod size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long pos = input.position();

                            try {
                                if (pos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(pos + len);
                                autoRenewPeriod_ = com.evnovia.hapi.node.base.Duration.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }

                    // Field 7 arrives as a varint and is read as a signed 64-bit value.
                    case 56 -> storage_ = ProtoParserTools.readInt64(input);

                    case 66 -> memo_ = ProtoParserTools.readString(input, 2097152L);

                    // Field 9 arrives as a varint and is read as an unsigned 64-bit value.
                    case 72 -> balance_ = ProtoParserTools.readUint64(input);

                    // Field 10 arrives as a varint and is read as a boolean.
                    case 80 -> deleted_ = ProtoParserTools.readBool(input);

                    // Each occurrence of tag 90 carries a single list element, so a list of three
                    // relationships arrives as three separate tag-90 fields.
                    case 90 -> {
                        // Parse repeated com.evnovia.hapi.node.base.TokenRelationship tokenRelationships
                        final int len = input.readVarInt(false);

                        final com.evnovia.hapi.node.base.TokenRelationship item;

                        // A zero-length element still adds one entry, set to
                        // TokenRelationship.DEFAULT.
                        if (len == 0) {
                            item = com.evnovia.hapi.node.base.TokenRelationship.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("tokenRelationships size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long pos = input.position();

                            try {
                                if (pos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(pos + len);
                                item = com.evnovia.hapi.node.base.TokenRelationship.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, which bounds the list length no
                        // matter how many tag-90 fields arrive.
                        if (tokenRelationships_.size() >= 2097152) {
                            throw new ParseException("tokenRelationships size " + tokenRelationships_.size() + " is greater than max 2097152");
                        }
                        // The result is assigned back because the starting value is
                        // Collections.emptyList(), which cannot be added to, so addToList returns
                        // the list to keep using.
                        tokenRelationships_ = ProtoParserTools.addToList(tokenRelationships_, item);
                    }

                    // Field 12 is read as raw bytes capped at 2097152 bytes.
                    case 98 -> ledgerId_ = ProtoParserTools.readBytes(input, 2097152L);

                    // Field 13 reuses the AccountID codec with the same bounded nested parse as
                    // accountID.
                    case 106 -> {
                        // Parse com.evnovia.hapi.node.base.AccountID auto_renew_account_id
                        final int len = input.readVarInt(false);

                        if (len == 0) {
                            autoRenewAccountID_ = com.evnovia.hapi.node.base.AccountID.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("auto_renew_account_id size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long pos = input.position();

                            try {
                                if (pos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(pos + len);
                                autoRenewAccountID_ = com.evnovia.hapi.node.base.AccountID.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }

                    // Field 14 arrives as a varint and is read as a 32-bit integer.
                    case 112 -> maxAutomaticTokenAssociations_ = ProtoParserTools.readInt32(input);

                    // Field 15 uses the same bounded nested parse, delegating to the StakingInfo
                    // codec.
                    case 122 -> {
                        // Parse com.evnovia.hapi.node.base.StakingInfo staking_info
                        final int len = input.readVarInt(false);

                        if (len == 0) {
                            stakingInfo_ = com.evnovia.hapi.node.base.StakingInfo.DEFAULT;
                        } else {
                            if (len > 2097152) {
                                throw new ParseException("staking_info size " + len + " is greater than max 2097152");
                            }
                            final long limitBefore = input.limit();
                            final long pos = input.position();

                            try {
                                if (pos + len > limitBefore) {
                                    throw new BufferUnderflowException();
                                }

                                input.limit(pos + len);
                                stakingInfo_ = com.evnovia.hapi.node.base.StakingInfo.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                if (pos + len != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                    }



                    // Reached for any tag not matched above, whether the field number is unknown
                    // or a known field came with an unexpected wire type.
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag below 8 is rejected
                        // here.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Protobuf defines wire types only up to 5, so 6 and 7 cannot be skipped
                        // and are rejected.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A field number missing from the schema fails in strict mode; otherwise
                        // its value is skipped by wire type, with length-delimited values capped
                        // at 2097152 bytes.
                        if (fieldDef == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A field number the schema knows but with a different wire type is an
                            // error even outside strict mode, because the switch did not match it.
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            };
            // Arguments follow the constructor's parameter order, so adding a field means adding a
            // local, a case and a position here.
            return new ContractInfo(contractID_, accountID_, contractAccountID_, adminKey_, expirationTime_, autoRenewPeriod_, storage_, memo_, balance_, deleted_, tokenRelationships_, ledgerId_, autoRenewAccountID_, maxAutomaticTokenAssociations_, stakingInfo_);
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged. Anything else, including the IOException
            // thrown above and buffer underflow or overflow, is wrapped, so callers only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    };

    /***** Write helper methods *****/

    @Override
    public void write(@NonNull final ContractInfo data, @NonNull final WritableSequentialData out) throws IOException {
        // Each nested message gets a writer lambda and a measure function; the measure function
        // supplies the length that the wire format puts ahead of the message bytes.
        ProtoWriterTools.writeMessage(out, ContractInfoSchema.CONTRACT_ID, data.contractID(), (v, o) -> com.evnovia.hapi.node.base.ContractID.PROTOBUF.write(v, o), com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ContractInfoSchema.ACCOUNT_ID, data.accountID(), (v, o) -> com.evnovia.hapi.node.base.AccountID.PROTOBUF.write(v, o), com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        // The string is written under field 3's definition, and its size is counted by the
        // matching sizeOfString call with the same trailing flag.
        ProtoWriterTools.writeString(out, ContractInfoSchema.CONTRACT_ACCOUNT_ID, data.contractAccountID(), true);
        ProtoWriterTools.writeMessage(out, ContractInfoSchema.ADMIN_KEY, data.adminKey(), (v, o) -> com.evnovia.hapi.node.base.Key.PROTOBUF.write(v, o), com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ContractInfoSchema.EXPIRATION_TIME, data.expirationTime(), (v, o) -> com.evnovia.hapi.node.base.Timestamp.PROTOBUF.write(v, o), com.evnovia.hapi.node.base.Timestamp.PROTOBUF::measureRecord);
        ProtoWriterTools.writeMessage(out, ContractInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), (v, o) -> com.evnovia.hapi.node.base.Duration.PROTOBUF.write(v, o), com.evnovia.hapi.node.base.Duration.PROTOBUF::measureRecord);
        // Fields are written in field-number order, which matches the order parse expects,
        // although parse accepts any order.
        ProtoWriterTools.writeLong(out, ContractInfoSchema.STORAGE, data.storage(), true);
        ProtoWriterTools.writeString(out, ContractInfoSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeLong(out, ContractInfoSchema.BALANCE, data.balance(), true);
        ProtoWriterTools.writeBoolean(out, ContractInfoSchema.DELETED, data.deleted(), true);
        // Each list element is written as its own length-delimited field 11, the form the tag-90
        // case reads one element at a time.
        ProtoWriterTools.writeMessageList(out, ContractInfoSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), (v, o) -> com.evnovia.hapi.node.base.TokenRelationship.PROTOBUF.write(v, o), com.evnovia.hapi.node.base.TokenRelationship.PROTOBUF::measureRecord);
        ProtoWriterTools.writeBytes(out, ContractInfoSchema.LEDGER_ID, data.ledgerId(), true);
        // Field 13 reuses the AccountID codec; the record accessor here is autoRenewAccountId.
        ProtoWriterTools.writeMessage(out, ContractInfoSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), (v, o) -> com.evnovia.hapi.node.base.AccountID.PROTOBUF.write(v, o), com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        ProtoWriterTools.writeInteger(out, ContractInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        // Staking info is the last field written, matching the last term in measureRecord.
        ProtoWriterTools.writeMessage(out, ContractInfoSchema.STAKING_INFO, data.stakingInfo(), (v, o) -> com.evnovia.hapi.node.base.StakingInfo.PROTOBUF.write(v, o), com.evnovia.hapi.node.base.StakingInfo.PROTOBUF::measureRecord);
    }

    /**
     * Method to measure the size of the data read from the provided input stream.
     *
     * @param input The {@link ReadableSequentialData} to read from.
     * @return The size of the data read from the input stream.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the number of bytes a full parse consumes, so the input is left positioned
        // after the record rather than rewound.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        // The position difference is narrowed to int for the return value.
        return (int) (end - start);
    }

    /**
     * Computes the number of bytes the given record takes when written in protobuf form.
     *
     * @param data               To measure
     * @return the encoded size in bytes
     */
    @Override
    public int measureRecord(ContractInfo data) {
        // The terms must mirror write field by field, with the same schema constant, value and
        // flag, or the computed size will differ from the bytes write produces.
        int size = 0;
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.CONTRACT_ID, data.contractID(), com.evnovia.hapi.node.base.ContractID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.ACCOUNT_ID, data.accountID(), com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfString(ContractInfoSchema.CONTRACT_ACCOUNT_ID, data.contractAccountID(), true);
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.ADMIN_KEY, data.adminKey(), com.evnovia.hapi.node.base.Key.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.EXPIRATION_TIME, data.expirationTime(), com.evnovia.hapi.node.base.Timestamp.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.AUTO_RENEW_PERIOD, data.autoRenewPeriod(), com.evnovia.hapi.node.base.Duration.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfLong(ContractInfoSchema.STORAGE, data.storage(), true);
        size += ProtoWriterTools.sizeOfString(ContractInfoSchema.MEMO, data.memo(), true);
        size += ProtoWriterTools.sizeOfLong(ContractInfoSchema.BALANCE, data.balance(), true);
        size += ProtoWriterTools.sizeOfBoolean(ContractInfoSchema.DELETED, data.deleted(), true);
        // The list size counts a tag and a length prefix for each element, matching how
        // writeMessageList emits them.
        size += ProtoWriterTools.sizeOfMessageList(ContractInfoSchema.TOKEN_RELATIONSHIPS, data.tokenRelationships(), com.evnovia.hapi.node.base.TokenRelationship.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfBytes(ContractInfoSchema.LEDGER_ID, data.ledgerId(), true);
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.AUTO_RENEW_ACCOUNT_ID, data.autoRenewAccountId(), com.evnovia.hapi.node.base.AccountID.PROTOBUF::measureRecord);
        size += ProtoWriterTools.sizeOfInteger(ContractInfoSchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, data.maxAutomaticTokenAssociations(), true);
        size += ProtoWriterTools.sizeOfMessage(ContractInfoSchema.STAKING_INFO, data.stakingInfo(), com.evnovia.hapi.node.base.StakingInfo.PROTOBUF::measureRecord);
        return size;
    }

    /**
     * Parses the input and compares the result with the given item.
     *
     * @param item  to compare
     * @param input binary encoded item to compare against
     * @return true if the parsed input equals the item
     */
    @Override
    public boolean fastEquals(@NonNull ContractInfo item, @NonNull ReadableSequentialData input)
            throws ParseException {
        // The input is fully parsed into a new record and compared with equals, so this costs a
        // whole parse, advances the input, and fails with a ParseException on malformed bytes
        // instead of returning false.
        return item.equals(parse(input));
    }

}
