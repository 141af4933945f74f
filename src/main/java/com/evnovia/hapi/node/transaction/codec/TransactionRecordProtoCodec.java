/*
 * Converts TransactionRecord values to and from protobuf wire bytes. Parsing reads one tag at a
 * time into local temporaries. Nested messages are read inside a narrowed input limit. Tags the
 * switch does not handle go to defaultCase, and the temporaries are then passed to a single
 * TransactionRecord constructor call. The two writeImpl variants emit the same fields in ascending
 * field-number order, one to a stream and one to a byte array, followed by any preserved unknown
 * fields. The only state shared across calls is a static sizing hint for unknown-field lists,
 * which parsing grows and defaultCase reads.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.hapi.node.transaction.PendingAirdropRecord;
import com.evnovia.hapi.node.transaction.TransactionReceipt;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.node.transaction.schema.TransactionRecordSchema;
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
 * Codec for TransactionRecord. Apart from the static sizing hint below, it keeps no per-instance
 * state, so one instance can serve every parse and write.
 */
public final class TransactionRecordProtoCodec extends Codec<TransactionRecord> {
    /**
     * Starts at 1 and only grows: after each parse that kept unknown fields, it becomes the
     * largest unknown-field count seen so far. defaultCase uses it as the initial capacity of a
     * new unknown-field list. It is static, so every instance and thread shares it.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Starting value for the body oneof. In strict mode, parseImpl compares against this with
     * equals to detect a second body field. If no body tag appears, the record is built with this
     * value, and the writers then emit no body field.
     */
    public static final OneOf<TransactionRecord.BodyOneOfType> BODY_UNSET =
    new OneOf(TransactionRecord.BodyOneOfType.UNSET, null);

    /**
     * Starting value for the entropy oneof. If neither prng tag appears, the record keeps this and
     * neither writer emits an entropy field. Unlike body, no duplicate check is made, so the last
     * prng tag read wins.
     */
    public static final OneOf<TransactionRecord.EntropyOneOfType> ENTROPY_UNSET =
    new OneOf(TransactionRecord.EntropyOneOfType.UNSET, null);

    /**
     * Reads fields until the input has no bytes left, then builds one record. maxDepth drops by
     * one for each nested message level. maxSize bounds every length-prefixed value and also the
     * element count of each repeated field. strictMode turns duplicate singular fields and unknown
     * fields into errors. parseUnknownFields decides whether unknown fields are kept or skipped.
     */
    @Override
    @NonNull 
    protected final  TransactionRecord parseImpl(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
    	// The depth guard runs before any byte is read. A call with maxDepth 0 still parses its
    	// own scalars, but any nested message it meets is parsed with -1 and fails here. For
    	// example, maxDepth 1 allows this record plus one level of nested messages, and their
    	// children are rejected.
    	if (maxDepth < 0) {
    	    throw new ParseException("Reached maximum allowed depth of nested messages") ;
    	}
    	// The try covers the whole parse so that the catch at the end can turn any
    	// non-ParseException failure into a ParseException.
    	try {
            // Each temporary holds the protobuf default for a field that never appears: null for
            // singular messages, Bytes.EMPTY or "" for bytes and strings, 0 for numbers, an
            // immutable empty list for repeated fields, and the UNSET oneofs.
            TransactionReceipt temp_receipt = null;
            Bytes temp_transactionHash = Bytes.EMPTY;
            Timestamp temp_consensusTimestamp = null;
            TransactionID temp_transactionID = null;
            String temp_memo = "";
            long temp_transactionFee = 0L;
            OneOf<TransactionRecord.BodyOneOfType> temp_body = BODY_UNSET;
            TransferList temp_transferList = null;
            List<TokenTransferList>  temp_tokenTransferLists = Collections.emptyList();
            ScheduleID temp_scheduleRef = null;
            List<AssessedCustomFee>  temp_assessed_custom_fees = Collections.emptyList();
            List<TokenAssociation>  temp_automatic_token_associations = Collections.emptyList();
            Timestamp temp_parent_consensus_timestamp = null;
            Bytes temp_alias = Bytes.EMPTY;
            Bytes temp_ethereum_hash = Bytes.EMPTY;
            List<AccountAmount>  temp_paid_staking_rewards = Collections.emptyList();
            OneOf<TransactionRecord.EntropyOneOfType> temp_entropy = ENTROPY_UNSET;
            Bytes temp_evm_address = Bytes.EMPTY;
            List<PendingAirdropRecord>  temp_new_pending_airdrops = Collections.emptyList();
            long temp_high_volume_pricing_multiplier = 0L;
            // Stays null unless an unknown field is actually kept, so a record with no unknown
            // fields allocates no list here.
            List<UnknownField> unknownFields = null;
            // The loop ends when the remaining bytes run out. For nested messages, the caller has
            // already lowered the limit to the end of that message, so this condition is what
            // stops a nested parse at its boundary.
            while (input.hasRemaining()) {
                int tag;
                try {
                	// The tag is a plain unsigned varint, which is why the zigzag flag is false.
                	// Running out of data while reading a tag is treated as a clean end of
                	// message, not as an error.
                	tag = input.readVarInt(false);
                } catch (EOFException ignored){
                	break;
                }
                // The unsigned shift drops the low 3 bits, which hold the wire type. For example,
                // tag 10 gives field 1, and tag 184 gives field 23.
                final int field = tag >>> 3;
                // The schema lookup is only used in defaultCase. There it separates an unknown
                // field number (null) from a known field that arrived with an unexpected wire
                // type.
                final FieldDefinition f = TransactionRecordSchema.getField(field);
                // The switch matches the full tag, not the field number, so each case fixes both
                // the field and its wire type. For example, 10 is (1<<3)|2, meaning
                // length-delimited. 48 is (6<<3)|0, meaning varint. Any other wire type for a
                // known field falls to default.
                switch (tag) {
                    // Field 1, length-delimited. In strict mode a second receipt is an error.
                    // Otherwise the later one replaces the earlier one whole, with no merging.
                    case 10 /*TransactionRecord.receipt*/ -> {
                        if (strictMode && temp_receipt != null) {
                            throw new ParseException("A non-repeated receipt encountered more than once");
                        }
                        TransactionReceipt value;
                        {
                            // The nested message's byte length comes first. A length of 0 maps
                            // straight to the type's DEFAULT instance without narrowing the limit
                            // or calling the nested parser.
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = TransactionReceipt.DEFAULT;
                            } else {
                                // Rejects oversized lengths before any buffer work, so a huge
                                // declared length never changes the limit.
                                if (messageLength > maxSize) {
                                  	throw new ParseException("receipt size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                // Saves the outer limit, then narrows it to startPos +
                                // messageLength so the nested parser's loop stops exactly at the
                                // end of this message. The finally restores the outer limit
                                // whether the nested parse succeeds or throws, so the following
                                // fields are read against the full record.
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	// A declared length that runs past the current limit means the
     	                        	// message is truncated. The BufferUnderflowException is caught
     	                        	// at the end of parseImpl and wrapped as a ParseException.
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = TransactionReceipt.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            // The nested parser must end exactly at the declared end. If
    	             	            // it stopped early, the BufferOverflowException reports the
    	             	            // mismatch instead of letting the next tag be read from inside
    	             	            // the nested bytes.
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        // Only reached on a successful parse. A failure leaves the temporary
                        // unchanged, but the exception aborts the whole record anyway.
                        temp_receipt = value;
                    }
                    // Field 2, length-delimited, read with its length checked against maxSize.
                    // There is no duplicate check even in strict mode, so the last occurrence
                    // wins.
                    case 18 /*TransactionRecord.transactionHash*/ -> {
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_transactionHash = value;
                    }
                    // Field 3. It uses the same length-prefixed, limit-narrowing pattern as
                    // receipt, with the same strict-mode duplicate rule.
                    case 26 /*TransactionRecord.consensusTimestamp*/ -> {
                        if (strictMode && temp_consensusTimestamp != null) {
                            throw new ParseException("A non-repeated consensusTimestamp encountered more than once");
                        }
                        Timestamp value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("consensusTimestamp size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        temp_consensusTimestamp = value;
                    }
                    // Field 4. It follows the receipt pattern: duplicates are an error in strict
                    // mode, and otherwise the last one wins.
                    case 34 /*TransactionRecord.transactionID*/ -> {
                        if (strictMode && temp_transactionID != null) {
                            throw new ParseException("A non-repeated transactionID encountered more than once");
                        }
                        TransactionID value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = TransactionID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("transactionID size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = TransactionID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        temp_transactionID = value;
                    }
                    // Field 5. readString reads a length-prefixed string bounded by maxSize. There
                    // is no duplicate check, so the last occurrence wins.
                    case 42 /*TransactionRecord.memo*/ -> {
                        String value;
                        value = ProtoParserTools.readString(input, maxSize);
                        temp_memo = value;
                    }
                    // Field 6, varint wire type (tag 48 = 6<<3). It is read as an unsigned 64-bit
                    // varint into a long.
                    case 48 /*TransactionRecord.transactionFee*/ -> {
                        long value;
                        value = ProtoParserTools.readUint64(input);
                        temp_transactionFee = value;
                    }
                    // Field 7, the first alternative of the body oneof. The strict check compares
                    // against BODY_UNSET, so a second body field of either kind is rejected,
                    // including field 8 following field 7. In non-strict mode, the later body tag
                    // replaces the earlier one.
                    case 58 /*TransactionRecord.contractCallResult*/ -> {
                        if (strictMode && !temp_body.equals(BODY_UNSET)) {
                            throw new ParseException("A non-repeated body encountered more than once");
                        }
                        ContractFunctionResult value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = ContractFunctionResult.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("contractCallResult size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        // Records both which alternative was read and its value. The writers use
                        // the kind to choose the field number when re-encoding.
                        temp_body = new OneOf<>(TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT, value);
                    }
                    // Field 8, the second body alternative. It has the same message type as field
                    // 7 and differs only in the kind stored in the oneof.
                    case 66 /*TransactionRecord.contractCreateResult*/ -> {
                        if (strictMode && !temp_body.equals(BODY_UNSET)) {
                            throw new ParseException("A non-repeated body encountered more than once");
                        }
                        ContractFunctionResult value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = ContractFunctionResult.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("contractCreateResult size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = ContractFunctionResult.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        temp_body = new OneOf<>(TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT, value);
                    }
                    // Field 10. Duplicates are rejected in strict mode. Otherwise the later list
                    // replaces the earlier one whole.
                    case 82 /*TransactionRecord.transferList*/ -> {
                        if (strictMode && temp_transferList != null) {
                            throw new ParseException("A non-repeated transferList encountered more than once");
                        }
                        TransferList value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = TransferList.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("transferList size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = TransferList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        temp_transferList = value;
                    }
                    // Field 11, repeated. Each tag occurrence carries exactly one element, so
                    // there is no strict duplicate check; every occurrence appends.
                    case 90 /*TransactionRecord.tokenTransferLists*/ -> {
                        final TokenTransferList value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = TokenTransferList.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("tokenTransferLists size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = TokenTransferList.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        // The count is checked before adding, so at most maxSize elements are
                        // accepted. With maxSize 3, the fourth element fails because the size is
                        // already 3. The message prints the word maxSize literally, not its value.
                        if (temp_tokenTransferLists.size() >= maxSize) {
                            throw new ParseException("tokenTransferLists size %d is greater than max maxSize".formatted(temp_tokenTransferLists.size()));
                        }
                        // The result is reassigned because the starting Collections.emptyList() is
                        // immutable and cannot be added to. The helper's returned list is the one
                        // kept from then on.
                        temp_tokenTransferLists = ProtoParserTools.addToList(temp_tokenTransferLists, value);
                    }
                    // Field 12. It uses the singular message pattern with the strict duplicate
                    // check.
                    case 98 /*TransactionRecord.scheduleRef*/ -> {
                        if (strictMode && temp_scheduleRef != null) {
                            throw new ParseException("A non-repeated scheduleRef encountered more than once");
                        }
                        ScheduleID value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = ScheduleID.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("scheduleRef size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        temp_scheduleRef = value;
                    }
                    // Field 13, repeated. Each occurrence adds one element, capped at maxSize
                    // elements like field 11.
                    case 106 /*TransactionRecord.assessed_custom_fees*/ -> {
                        final AssessedCustomFee value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = AssessedCustomFee.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("assessed_custom_fees size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = AssessedCustomFee.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        if (temp_assessed_custom_fees.size() >= maxSize) {
                            throw new ParseException("assessed_custom_fees size %d is greater than max maxSize".formatted(temp_assessed_custom_fees.size()));
                        }
                        temp_assessed_custom_fees = ProtoParserTools.addToList(temp_assessed_custom_fees, value);
                    }
                    // Field 14, repeated. It uses the same append-and-cap pattern as field 11.
                    case 114 /*TransactionRecord.automatic_token_associations*/ -> {
                        final TokenAssociation value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = TokenAssociation.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("automatic_token_associations size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = TokenAssociation.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        if (temp_automatic_token_associations.size() >= maxSize) {
                            throw new ParseException("automatic_token_associations size %d is greater than max maxSize".formatted(temp_automatic_token_associations.size()));
                        }
                        temp_automatic_token_associations = ProtoParserTools.addToList(temp_automatic_token_associations, value);
                    }
                    // Field 15, a second Timestamp field. It is separate from field 3 and has its
                    // own duplicate check.
                    case 122 /*TransactionRecord.parent_consensus_timestamp*/ -> {
                        if (strictMode && temp_parent_consensus_timestamp != null) {
                            throw new ParseException("A non-repeated parent_consensus_timestamp encountered more than once");
                        }
                        Timestamp value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = Timestamp.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("parent_consensus_timestamp size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        temp_parent_consensus_timestamp = value;
                    }
                    // Field 16. From field 16 on, the tag needs two varint bytes (130 is above
                    // 127). This does not affect matching here, since the tag is decoded first.
                    case 130 /*TransactionRecord.alias*/ -> {
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_alias = value;
                    }
                    // Field 17, bytes. There is no duplicate check, so the last occurrence wins.
                    case 138 /*TransactionRecord.ethereum_hash*/ -> {
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_ethereum_hash = value;
                    }
                    // Field 18, repeated. Each element is appended, with the maxSize cap on
                    // element count.
                    case 146 /*TransactionRecord.paid_staking_rewards*/ -> {
                        final AccountAmount value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = AccountAmount.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("paid_staking_rewards size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = AccountAmount.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        if (temp_paid_staking_rewards.size() >= maxSize) {
                            throw new ParseException("paid_staking_rewards size %d is greater than max maxSize".formatted(temp_paid_staking_rewards.size()));
                        }
                        temp_paid_staking_rewards = ProtoParserTools.addToList(temp_paid_staking_rewards, value);
                    }
                    // Field 19, the bytes alternative of the entropy oneof. There is no strict
                    // check, so it replaces any earlier field 19 or field 20.
                    case 154 /*TransactionRecord.prngBytes*/ -> {
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_entropy = new OneOf<>(TransactionRecord.EntropyOneOfType.PRNG_BYTES, value);
                    }
                    // Field 20, varint (160 = 20<<3). It is read as a signed 32-bit value and
                    // stored as the other entropy alternative.
                    case 160 /*TransactionRecord.prngNumber*/ -> {
                        int value;
                        value = ProtoParserTools.readInt32(input);
                        temp_entropy = new OneOf<>(TransactionRecord.EntropyOneOfType.PRNG_NUMBER, value);
                    }
                    // Field 21, bytes. The last occurrence wins.
                    case 170 /*TransactionRecord.evm_address*/ -> {
                        Bytes value;
                        value = ProtoParserTools.readBytes(input, maxSize);
                        temp_evm_address = value;
                    }
                    // Field 22, repeated. It uses the same append-and-cap pattern as the other
                    // repeated message fields.
                    case 178 /*TransactionRecord.new_pending_airdrops*/ -> {
                        final PendingAirdropRecord value;
                        {
                            final int messageLength = input.readVarInt(false);
                            if (messageLength == 0) {
                                value = PendingAirdropRecord.DEFAULT;
                            } else {
                                if (messageLength > maxSize) {
                                  	throw new ParseException("new_pending_airdrops size " + messageLength + " is greater than max " + maxSize) ;
                                }
                                final long limitBefore = input.limit();
      	                		final long startPos = input.position();
     	                        try {
     	                        	if (startPos + messageLength > limitBefore) {
    	                        		throw new BufferUnderflowException();
    	                        	}
    	                        	input.limit(startPos + messageLength);
    	                            value = PendingAirdropRecord.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
    	             	            if ((startPos + messageLength) != input.position()) {
    	             	            	throw new BufferOverflowException();
    	             	            }
     	                        } finally {
     	                        	input.limit(limitBefore);
     	                        }
                            }
                        }
                        if (temp_new_pending_airdrops.size() >= maxSize) {
                            throw new ParseException("new_pending_airdrops size %d is greater than max maxSize".formatted(temp_new_pending_airdrops.size()));
                        }
                        temp_new_pending_airdrops = ProtoParserTools.addToList(temp_new_pending_airdrops, value);
                    }
                    // Field 23, varint (184 = 23<<3). It is read the same way as the fee in field
                    // 6.
                    case 184 /*TransactionRecord.high_volume_pricing_multiplier*/ -> {
                        long value;
                        value = ProtoParserTools.readUint64(input);
                        temp_high_volume_pricing_multiplier = value;
                    }
                    // Handles every tag not matched above. The list is reassigned because
                    // defaultCase may create it on first use.
                    default -> {
                    	unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields, unknownFields, input, maxSize);
                    }
                }
            }
            // After parsing, any list built by the helper is locked against changes. Lists still
            // equal to the immutable empty list are not UnmodifiableArrayList instances and are
            // skipped.
            if (temp_tokenTransferLists instanceof UnmodifiableArrayList readOnlyTokenTransferLists) {
                readOnlyTokenTransferLists.makeReadOnly();
            }
            if (temp_assessed_custom_fees instanceof UnmodifiableArrayList readOnlyAssessedCustomFees) {
                readOnlyAssessedCustomFees.makeReadOnly();
            }
            if (temp_automatic_token_associations instanceof UnmodifiableArrayList readOnlyAutomaticTokenAssociations) {
                readOnlyAutomaticTokenAssociations.makeReadOnly();
            }
            if (temp_paid_staking_rewards instanceof UnmodifiableArrayList readOnlyPaidStakingRewards) {
                readOnlyPaidStakingRewards.makeReadOnly();
            }
            if (temp_new_pending_airdrops instanceof UnmodifiableArrayList readOnlyNewPendingAirdrops) {
                readOnlyNewPendingAirdrops.makeReadOnly();
            }
            // Kept unknown fields are sorted by UnknownField's natural ordering before the record
            // is built. The count then feeds the static capacity hint for later parses.
            if (unknownFields != null) {
            	Collections.sort(unknownFields);
            	initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // The argument order must match the TransactionRecord constructor's parameter order.
            // Two adjacent arguments of the same type, such as the Bytes fields or the lists,
            // would compile if swapped.
            return new TransactionRecord(temp_receipt, temp_transactionHash, temp_consensusTimestamp, temp_transactionID, temp_memo, temp_transactionFee, temp_body, temp_transferList, temp_tokenTransferLists, temp_scheduleRef, temp_assessed_custom_fees, temp_automatic_token_associations, temp_parent_consensus_timestamp, temp_alias, temp_ethereum_hash, temp_paid_staking_rewards, temp_entropy, temp_evm_address, temp_new_pending_airdrops, temp_high_volume_pricing_multiplier, unknownFields);
        } catch (Exception anyException) {
            // A ParseException, including one from a nested parse, passes through unchanged.
            // Anything else is wrapped, such as the IOExceptions from defaultCase or the buffer
            // exceptions raised on length mismatches. As a result, callers only ever see
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles a tag the switch did not match and returns the unknown-field list, which may be
     * newly created. Invalid tags throw IOException, which parseImpl wraps. Unknown fields either
     * fail (strict), are captured as raw bytes, or are skipped. A known field number reaching here
     * means its wire type did not match the one expected.
     */
    private List<UnknownField> defaultCase(int tag, int field, FieldDefinition f, boolean strictMode, boolean parseUnknownFields, List<UnknownField> unknownFields, ReadableSequentialData input, int maxSize) throws ParseException, IOException {
    	// The low 3 bits of the tag are the wire type.
    	final int wireType = tag & 7;
        // Field number 0 is not valid in protobuf. It appears when tag bytes of 0 through 7 are
        // read.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Only wire types 0 to 5 are defined, so 6 and 7 cannot be decoded or skipped.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        if (f == null) {
            // Strict mode rejects the first unknown field number it meets.
            if (strictMode) {
            	throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
            	// The list is created lazily with the shared capacity hint. Later calls in the
            	// same parse reuse the list passed back in.
            	if (unknownFields == null) {
                	unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
            	}
                // extractField keeps the field's raw encoded payload so both writers can re-emit
                // it with a rebuilt tag.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without capture, the field's bytes are consumed according to its wire type so
                // the next tag lines up correctly.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return unknownFields;
        } else {
        	// For example, tag 8 is field 1 with varint wire type, but field 1 is only accepted as
        	// length-delimited (tag 10). It lands here and is rejected.
        	throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }

    }

    /**
     * Writes to a stream in ascending field-number order, 1 through 23, matching the switch cases
     * in parseImpl. For each oneof, only the stored kind is written; UNSET writes nothing. Unknown
     * fields follow every known field.
     */
    @Override
    protected final void writeImpl(@NonNull TransactionRecord data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.RECEIPT, data.receipt(), TransactionReceipt.PROTOBUF);
        ProtoWriterTools.writeBytes(out, TransactionRecordSchema.TRANSACTION_HASH, data.transactionHash(), true);
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        ProtoWriterTools.writeString(out, TransactionRecordSchema.MEMO, data.memo(), true);
        ProtoWriterTools.writeLong(out, TransactionRecordSchema.TRANSACTION_FEE, data.transactionFee(), true);
        // A oneof holds one kind, so at most one of these two body branches writes anything.
        if (data.body().kind() == TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT) {
            ProtoWriterTools.writeMessage(out, TransactionRecordSchema.CONTRACT_CALL_RESULT, (ContractFunctionResult) data.body().as(), ContractFunctionResult.PROTOBUF);
        }
        if (data.body().kind() == TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT) {
            ProtoWriterTools.writeMessage(out, TransactionRecordSchema.CONTRACT_CREATE_RESULT, (ContractFunctionResult) data.body().as(), ContractFunctionResult.PROTOBUF);
        }
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.TRANSFER_LIST, data.transferList(), TransferList.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.TOKEN_TRANSFER_LISTS, data.tokenTransferLists(), TokenTransferList.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.SCHEDULE_REF, data.scheduleRef(), ScheduleID.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.ASSESSED_CUSTOM_FEES, data.assessedCustomFees(), AssessedCustomFee.PROTOBUF);
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.AUTOMATIC_TOKEN_ASSOCIATIONS, data.automaticTokenAssociations(), TokenAssociation.PROTOBUF);
        ProtoWriterTools.writeMessage(out, TransactionRecordSchema.PARENT_CONSENSUS_TIMESTAMP, data.parentConsensusTimestamp(), Timestamp.PROTOBUF);
        ProtoWriterTools.writeBytes(out, TransactionRecordSchema.ALIAS, data.alias(), true);
        ProtoWriterTools.writeBytes(out, TransactionRecordSchema.ETHEREUM_HASH, data.ethereumHash(), true);
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.PAID_STAKING_REWARDS, data.paidStakingRewards(), AccountAmount.PROTOBUF);
        // Only one entropy branch can match. The PRNG_NUMBER value is unboxed from Integer when
        // written.
        if (data.entropy().kind() == TransactionRecord.EntropyOneOfType.PRNG_BYTES) {
            ProtoWriterTools.writeBytes(out, TransactionRecordSchema.PRNG_BYTES, (Bytes) data.entropy().as(), true);
        }
        if (data.entropy().kind() == TransactionRecord.EntropyOneOfType.PRNG_NUMBER) {
            ProtoWriterTools.writeInteger(out, TransactionRecordSchema.PRNG_NUMBER, (Integer) data.entropy().as(), true);
        }
        ProtoWriterTools.writeBytes(out, TransactionRecordSchema.EVM_ADDRESS, data.evmAddress(), true);
        ProtoWriterTools.writeMessageList(out, TransactionRecordSchema.NEW_PENDING_AIRDROPS, data.newPendingAirdrops(), PendingAirdropRecord.PROTOBUF);
        ProtoWriterTools.writeLong(out, TransactionRecordSchema.HIGH_VOLUME_PRICING_MULTIPLIER, data.highVolumePricingMultiplier(), true);
        // Each unknown field's tag is rebuilt as (field << 3) | wire type, which assumes the wire
        // type enum's ordinal equals its protobuf number, as ProtoConstants.get(wireType) does
        // when parsing. For example, field 30 with wire type 2 gives tag 242, followed by the
        // saved raw bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Array version of the stream writer, emitting fields in the same order. Each helper writes at
     * the current offset and returns how many bytes it wrote, which is added to offset. The array
     * must already be large enough, for example by sizing it with measureRecord.
     */
    @Override
    protected final int writeImpl(@NonNull TransactionRecord data, @NonNull byte[] output, int startOffset) {
    	int offset = startOffset;
    	offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionRecordSchema.RECEIPT, data.receipt(), TransactionReceipt.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TransactionRecordSchema.TRANSACTION_HASH, data.transactionHash(), true);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionRecordSchema.CONSENSUS_TIMESTAMP, data.consensusTimestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionRecordSchema.TRANSACTION_ID, data.transactionID(), TransactionID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeString(output, offset, TransactionRecordSchema.MEMO, data.memo(), true);
        // Field 6 is parsed as uint64 but written with the int64 helper. For the same long bits,
        // protobuf's int64 and uint64 varints encode identically.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TransactionRecordSchema.TRANSACTION_FEE, data.transactionFee(), true);
        if (data.body().kind() == TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionRecordSchema.CONTRACT_CALL_RESULT, (ContractFunctionResult) data.body().as(), ContractFunctionResult.PROTOBUF);
        }
        if (data.body().kind() == TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT) {
            offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionRecordSchema.CONTRACT_CREATE_RESULT, (ContractFunctionResult) data.body().as(), ContractFunctionResult.PROTOBUF);
        }
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionRecordSchema.TRANSFER_LIST, data.transferList(), TransferList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TransactionRecordSchema.TOKEN_TRANSFER_LISTS, data.tokenTransferLists(), TokenTransferList.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionRecordSchema.SCHEDULE_REF, data.scheduleRef(), ScheduleID.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TransactionRecordSchema.ASSESSED_CUSTOM_FEES, data.assessedCustomFees(), AssessedCustomFee.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TransactionRecordSchema.AUTOMATIC_TOKEN_ASSOCIATIONS, data.automaticTokenAssociations(), TokenAssociation.PROTOBUF);
        offset += ProtoArrayWriterTools.writeMessage(output, offset, TransactionRecordSchema.PARENT_CONSENSUS_TIMESTAMP, data.parentConsensusTimestamp(), Timestamp.PROTOBUF);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TransactionRecordSchema.ALIAS, data.alias(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TransactionRecordSchema.ETHEREUM_HASH, data.ethereumHash(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TransactionRecordSchema.PAID_STAKING_REWARDS, data.paidStakingRewards(), AccountAmount.PROTOBUF);
        if (data.entropy().kind() == TransactionRecord.EntropyOneOfType.PRNG_BYTES) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, TransactionRecordSchema.PRNG_BYTES, (Bytes) data.entropy().as(), true);
        }
        if (data.entropy().kind() == TransactionRecord.EntropyOneOfType.PRNG_NUMBER) {
            offset += ProtoArrayWriterTools.writeInt32(output, offset, TransactionRecordSchema.PRNG_NUMBER, (Integer) data.entropy().as(), true);
        }
        offset += ProtoArrayWriterTools.writeBytes(output, offset, TransactionRecordSchema.EVM_ADDRESS, data.evmAddress(), true);
        offset += ProtoArrayWriterTools.writeMessageList(output, offset, TransactionRecordSchema.NEW_PENDING_AIRDROPS, data.newPendingAirdrops(), PendingAirdropRecord.PROTOBUF);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, TransactionRecordSchema.HIGH_VOLUME_PRICING_MULTIPLIER, data.highVolumePricingMultiplier(), true);
        // Unlike the stream version, there is no isEmpty check. The loop simply runs zero times
        // when the list is empty.
        for (UnknownField uf : data.getUnknownFields()) {
        	final int tag = (uf.field() << 3) | uf.wireType().ordinal();
        	// The tag is written as an unsigned varint, followed by the saved raw field bytes at
        	// the advanced offset.
        	offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end position. Starting at 10 and ending at
        // 52 returns 42.
        return offset - startOffset;
    }

    /**
     * Delegates to the record's own protobufSize, so the size used to allocate buffers comes from
     * the record, not from the writers here.
     */
    @Override
    public int measureRecord(TransactionRecord data) {
	    return data.protobufSize();
    }

    /**
     * The shared DEFAULT instance, the same value used as the nested default for this type when a
     * length of 0 is read.
     */
    @Override
    public TransactionRecord getDefaultInstance() {
        return TransactionRecord.DEFAULT;
    }
}
