package com.evnovia.hapi.platform.state.codec;

import static com.evnovia.hapi.platform.state.schema.StateValueSchema.*;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeMessage;
import static com.evnovia.pbj.runtime.ProtoArrayWriterTools.writeUnsignedVarInt;
import static com.evnovia.pbj.runtime.ProtoWriterTools.writeMessage;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.addressbook.Node;
import com.evnovia.hapi.node.state.addressbook.RegisteredNode;
import com.evnovia.hapi.node.state.blockrecords.BlockInfo;
import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.common.EntityNumber;
import com.evnovia.hapi.node.state.congestion.CongestionLevelStarts;
import com.evnovia.hapi.node.state.consensus.Topic;
import com.evnovia.hapi.node.state.contract.Bytecode;
import com.evnovia.hapi.node.state.contract.SlotValue;
import com.evnovia.hapi.node.state.entity.EntityCounts;
import com.evnovia.hapi.node.state.file.File;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.hints.HintsKeySet;
import com.evnovia.hapi.node.state.hints.PreprocessingVote;
import com.evnovia.hapi.node.state.history.HistoryProofConstruction;
import com.evnovia.hapi.node.state.history.HistoryProofVote;
import com.evnovia.hapi.node.state.history.ProofKeySet;
import com.evnovia.hapi.node.state.history.RecordedHistorySignature;
import com.evnovia.hapi.node.state.history.WrapsMessageHistory;
import com.evnovia.hapi.node.state.hooks.EvmHookState;
import com.evnovia.hapi.node.state.primitives.ProtoBytes;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.roster.Roster;
import com.evnovia.hapi.node.state.roster.RosterState;
import com.evnovia.hapi.node.state.schedule.Schedule;
import com.evnovia.hapi.node.state.schedule.ScheduleList;
import com.evnovia.hapi.node.state.schedule.ScheduledCounts;
import com.evnovia.hapi.node.state.throttles.ThrottleUsageSnapshots;
import com.evnovia.hapi.node.state.token.Account;
import com.evnovia.hapi.node.state.token.AccountPendingAirdrop;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.hapi.node.state.token.Nft;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.hapi.node.state.token.StakingNodeInfo;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.hapi.node.state.tss.TssEncryptionKeys;
import com.evnovia.hapi.node.transaction.ExchangeRateSet;
import com.evnovia.hapi.platform.state.NodeId;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.hapi.platform.state.QueueState;
import com.evnovia.hapi.platform.state.StateValue;
import com.evnovia.hapi.platform.state.StateValue.ValueOneOfType;
import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssMessageTransactionBody;
import com.evnovia.hapi.services.auxiliary.tss.TssVoteTransactionBody;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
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
 * Codec to read and write bytes in protobuf format for the data model object {@link StateValue}.
 */
public final class StateValueProtoCodec implements Codec<StateValue> {
	/** Initial capacity of the unknown-fields list. Every cycle of parsing, if unknownFields is not null
	 * and more fields have been found, its size is tracked to be used for next cycles with at least that size.
	 */
	private static int initialSizeOfUnknownFieldsArray = 1;
					 
	/** Constant for an unset (null) 'value' of StateValue */
	public static final OneOf<StateValue.ValueOneOfType> VALUE_UNSET = new OneOf<>(StateValue.ValueOneOfType.UNSET, null);

	/**
	 * {@inheritDoc}
	 */
	@Override
	@NonNull
	public StateValue parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int depth, final int maxSize) throws ParseException {
		// Depth counts down by one for each nested message, so a negative value means the nesting
		// went deeper than the caller allowed. The check runs before any byte is read, so nothing
		// is consumed when it fails.
		if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
		try {
        	// The oneof starts unset and every case overwrites it. If the input holds several
        	// oneof fields, the last one read wins and the earlier ones are dropped without error.
        	// Empty input returns a StateValue with the value unset.
        	OneOf<ValueOneOfType> value = VALUE_UNSET;
        	List<UnknownField> unknownFields = null;
			// When this parse is nested inside another, the input limit has already been narrowed
			// to the end of this message, so the loop stops there and not at the end of the whole
			// buffer.
			while (input.hasRemaining()) {
				int tag = 0;
				// Running out of bytes while reading a tag ends the loop as a normal end of
				// message, not an error. Running out of bytes inside a field's body is still an
				// error.
				try { tag = input.readVarInt(false); } catch (final EOFException e) { break; }
				// The low three bits of the tag are the wire type and the rest is the field
				// number. For example, tag 10 is 0b1010: field 1, wire type 2.
				final int field = tag >>> 3;
				// The definition is only consulted in defaultCase. There, a null result is treated
				// as an unknown field number.
				FieldDefinition f = getField(field);
				// The switch is on the full tag, not the field number, so each case matches one
				// field number with wire type 2 (length-delimited) only. A known field that
				// arrives with any other wire type matches no case and goes to defaultCase, which
				// rejects it with "Bad tag".
				switch (tag) {
					// Tag 10 is field 1 with wire type 2: 1 × 8 + 2. The steps below are the same
					// in every case; only the tag, the model type and the oneof kind differ.
					case 10 -> { // field entityIdService_i_entity_id type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						// A zero-length field never calls the sub-parser and keeps the type's
						// DEFAULT. It still sets the oneof kind below, so an empty message is
						// distinguishable from an absent one.
						EntityNumber entityIdService_i_entity_id = EntityNumber.DEFAULT;
						if (size != 0) {
        					// The size is checked against maxSize before anything is read or any
        					// limit is set, so an oversized length prefix fails without touching
        					// the buffer. maxSize is passed down unchanged, so it bounds each
        					// nested message separately, not their total.
        					if (size > maxSize) throw new ParseException("EntityIdService_I_ENTITY_ID size " + size + " is greater than max " + maxSize);
    						// The enclosing limit is saved here so it can be put back in the
    						// finally block, whatever the sub-parse does.
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							// This rejects a length prefix that claims more bytes than the
    							// enclosing limit has left. Without it, the narrowed limit below
    							// would extend past the parent's end. For example, with start 40,
    							// size 30 and oldLimit 60, the field would end at 70 and is
    							// rejected.
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							// depth - 1 is what makes the check at the top of each nested
    							// parse count nesting levels.
    							entityIdService_i_entity_id = EntityNumber.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							// The limit is restored even when the sub-parse throws, so the
    							// caller's input is never left with a narrowed limit.
    							input.limit(oldLimit);
    						}
    					}
						// The kind recorded here, not the Java type, is what write uses to choose
						// the output tag. Several kinds share one model type.
						value = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID,entityIdService_i_entity_id);
					}
					// Tag 18 is field 2: 2 × 8 + 2.
					case 18 -> { // field tokenService_i_accounts type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Account tokenService_i_accounts = Account.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_ACCOUNTS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_accounts = Account.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_ACCOUNTS,tokenService_i_accounts);
					}
					// Tag 26 is field 3: 3 × 8 + 2.
					case 26 -> { // field tokenService_i_aliases type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						AccountID tokenService_i_aliases = AccountID.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_ALIASES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_aliases = AccountID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_ALIASES,tokenService_i_aliases);
					}
					// Tag 34 is field 4. SlotValue is also the type of field 52 (tag 418), and
					// only the kind tells the two apart.
					case 34 -> { // field contractService_i_storage type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						SlotValue contractService_i_storage = SlotValue.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ContractService_I_STORAGE size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							contractService_i_storage = SlotValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_STORAGE,contractService_i_storage);
					}
					// Tag 42 is field 5: 5 × 8 + 2.
					case 42 -> { // field contractService_i_bytecode type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Bytecode contractService_i_bytecode = Bytecode.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ContractService_I_BYTECODE size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							contractService_i_bytecode = Bytecode.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_BYTECODE,contractService_i_bytecode);
					}
					// Tag 50 is field 6: 6 × 8 + 2.
					case 50 -> { // field fileService_i_files type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						File fileService_i_files = File.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_FILES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_files = File.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_FILES,fileService_i_files);
					}
					// Tag 58 is field 7: 7 × 8 + 2.
					case 58 -> { // field tokenService_i_tokens type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Token tokenService_i_tokens = Token.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_TOKENS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_tokens = Token.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_TOKENS,tokenService_i_tokens);
					}
					// Tag 66 is field 8: 8 × 8 + 2.
					case 66 -> { // field tokenService_i_nfts type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Nft tokenService_i_nfts = Nft.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_NFTS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_nfts = Nft.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NFTS,tokenService_i_nfts);
					}
					// Tag 74 is field 9: 9 × 8 + 2.
					case 74 -> { // field tokenService_i_token_rels type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						TokenRelation tokenService_i_token_rels = TokenRelation.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_TOKEN_RELS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_token_rels = TokenRelation.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS,tokenService_i_token_rels);
					}
					// Tag 82 is field 10: 10 × 8 + 2.
					case 82 -> { // field tokenService_i_staking_infos type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						StakingNodeInfo tokenService_i_staking_infos = StakingNodeInfo.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_STAKING_INFOS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_staking_infos = StakingNodeInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS,tokenService_i_staking_infos);
					}
					// Tag 90 is field 11: 11 × 8 + 2.
					case 90 -> { // field tokenService_i_staking_network_rewards type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						NetworkStakingRewards tokenService_i_staking_network_rewards = NetworkStakingRewards.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_STAKING_NETWORK_REWARDS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_staking_network_rewards = NetworkStakingRewards.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS,tokenService_i_staking_network_rewards);
					}
					// Tag 98 is field 12. ThrottleUsageSnapshots is also the type of field 34 (tag
					// 274).
					case 98 -> { // field congestionThrottleService_i_throttle_usage_snapshots type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ThrottleUsageSnapshots congestionThrottleService_i_throttle_usage_snapshots = ThrottleUsageSnapshots.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("CongestionThrottleService_I_THROTTLE_USAGE_SNAPSHOTS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							congestionThrottleService_i_throttle_usage_snapshots = ThrottleUsageSnapshots.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS,congestionThrottleService_i_throttle_usage_snapshots);
					}
					// Tag 106 is field 13: 13 × 8 + 2.
					case 106 -> { // field congestionThrottleService_i_congestion_level_starts type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						CongestionLevelStarts congestionThrottleService_i_congestion_level_starts = CongestionLevelStarts.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("CongestionThrottleService_I_CONGESTION_LEVEL_STARTS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							congestionThrottleService_i_congestion_level_starts = CongestionLevelStarts.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS,congestionThrottleService_i_congestion_level_starts);
					}
					// Tag 114 is field 14, the last field whose tag fits in a one-byte varint,
					// since 114 < 128.
					case 114 -> { // field scheduleService_i_schedules_by_id type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Schedule scheduleService_i_schedules_by_id = Schedule.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ScheduleService_I_SCHEDULES_BY_ID size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							scheduleService_i_schedules_by_id = Schedule.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID,scheduleService_i_schedules_by_id);
					}
					// Tag 122 is field 15. ScheduleList is also the type of field 16 (tag 130).
					case 122 -> { // field scheduleService_i_schedules_by_expiry_sec type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ScheduleList scheduleService_i_schedules_by_expiry_sec = ScheduleList.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ScheduleService_I_SCHEDULES_BY_EXPIRY_SEC size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							scheduleService_i_schedules_by_expiry_sec = ScheduleList.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC,scheduleService_i_schedules_by_expiry_sec);
					}
					// Tag 130 is field 16: 16 × 8 + 2. From here on the tag is 128 or more and
					// takes two varint bytes.
					case 130 -> { // field scheduleService_i_schedules_by_equality type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ScheduleList scheduleService_i_schedules_by_equality = ScheduleList.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ScheduleService_I_SCHEDULES_BY_EQUALITY size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							scheduleService_i_schedules_by_equality = ScheduleList.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY,scheduleService_i_schedules_by_equality);
					}
					// Tag 138 is field 17: 17 × 8 + 2.
					case 138 -> { // field feeService_i_midnight_rates type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ExchangeRateSet feeService_i_midnight_rates = ExchangeRateSet.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FeeService_I_MIDNIGHT_RATES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							feeService_i_midnight_rates = ExchangeRateSet.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES,feeService_i_midnight_rates);
					}
					// Tag 146 is field 18: 18 × 8 + 2.
					case 146 -> { // field blockRecordService_i_running_hashes type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						RunningHashes blockRecordService_i_running_hashes = RunningHashes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("BlockRecordService_I_RUNNING_HASHES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							blockRecordService_i_running_hashes = RunningHashes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES,blockRecordService_i_running_hashes);
					}
					// Tag 154 is field 19: 19 × 8 + 2.
					case 154 -> { // field blockRecordService_i_blocks type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						BlockInfo blockRecordService_i_blocks = BlockInfo.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("BlockRecordService_I_BLOCKS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							blockRecordService_i_blocks = BlockInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS,blockRecordService_i_blocks);
					}
					// Tag 162 is field 20: 20 × 8 + 2.
					case 162 -> { // field addressBookService_i_nodes type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Node addressBookService_i_nodes = Node.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("AddressBookService_I_NODES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							addressBookService_i_nodes = Node.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES,addressBookService_i_nodes);
					}
					// Tag 170 is field 21: 21 × 8 + 2.
					case 170 -> { // field consensusService_i_topics type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Topic consensusService_i_topics = Topic.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ConsensusService_I_TOPICS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							consensusService_i_topics = Topic.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.CONSENSUSSERVICE_I_TOPICS,consensusService_i_topics);
					}
					// Tag 178 is field 22. ProtoBytes is also the type of fields 42, 58 and 10001
					// to 10010.
					case 178 -> { // field freezeService_i_upgrade_file_hash type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes freezeService_i_upgrade_file_hash = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FreezeService_I_UPGRADE_FILE_HASH size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							freezeService_i_upgrade_file_hash = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH,freezeService_i_upgrade_file_hash);
					}
					// Tag 186 is field 23: 23 × 8 + 2.
					case 186 -> { // field freezeService_i_freeze_time type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Timestamp freezeService_i_freeze_time = Timestamp.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FreezeService_I_FREEZE_TIME size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							freezeService_i_freeze_time = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME,freezeService_i_freeze_time);
					}
					// Tag 194 is field 24: 24 × 8 + 2.
					case 194 -> { // field blockStreamService_i_block_stream_info type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						BlockStreamInfo blockStreamService_i_block_stream_info = BlockStreamInfo.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("BlockStreamService_I_BLOCK_STREAM_INFO size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							blockStreamService_i_block_stream_info = BlockStreamInfo.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO,blockStreamService_i_block_stream_info);
					}
					// Tag 202 is field 25: 25 × 8 + 2.
					case 202 -> { // field tokenService_i_pending_airdrops type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						AccountPendingAirdrop tokenService_i_pending_airdrops = AccountPendingAirdrop.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_PENDING_AIRDROPS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_pending_airdrops = AccountPendingAirdrop.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS,tokenService_i_pending_airdrops);
					}
					// Tag 210 is field 26: 26 × 8 + 2.
					case 210 -> { // field platformStateService_i_platform_state type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						PlatformState platformStateService_i_platform_state = PlatformState.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("PlatformStateService_I_PLATFORM_STATE size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							platformStateService_i_platform_state = PlatformState.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE,platformStateService_i_platform_state);
					}
					// Tag 218 is field 27: 27 × 8 + 2.
					case 218 -> { // field rosterService_i_roster_state type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						RosterState rosterService_i_roster_state = RosterState.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("RosterService_I_ROSTER_STATE size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							rosterService_i_roster_state = RosterState.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE,rosterService_i_roster_state);
					}
					// Tag 226 is field 28: 28 × 8 + 2.
					case 226 -> { // field rosterService_i_rosters type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						Roster rosterService_i_rosters = Roster.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("RosterService_I_ROSTERS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							rosterService_i_rosters = Roster.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.ROSTERSERVICE_I_ROSTERS,rosterService_i_rosters);
					}
					// Tag 234 is field 29: 29 × 8 + 2.
					case 234 -> { // field scheduleService_i_scheduled_counts type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ScheduledCounts scheduleService_i_scheduled_counts = ScheduledCounts.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ScheduleService_I_SCHEDULED_COUNTS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							scheduleService_i_scheduled_counts = ScheduledCounts.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS,scheduleService_i_scheduled_counts);
					}
					// Tag 242 is field 30. ScheduleID is also the type of field 33 (tag 266).
					case 242 -> { // field scheduleService_i_schedule_id_by_equality type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ScheduleID scheduleService_i_schedule_id_by_equality = ScheduleID.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ScheduleService_I_SCHEDULE_ID_BY_EQUALITY size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							scheduleService_i_schedule_id_by_equality = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY,scheduleService_i_schedule_id_by_equality);
					}
					// Tag 250 is field 31: 31 × 8 + 2.
					case 250 -> { // field tssBaseService_i_tss_messages type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						TssMessageTransactionBody tssBaseService_i_tss_messages = TssMessageTransactionBody.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TssBaseService_I_TSS_MESSAGES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tssBaseService_i_tss_messages = TssMessageTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES,tssBaseService_i_tss_messages);
					}
					// Tag 258 is field 32: 32 × 8 + 2.
					case 258 -> { // field tssBaseService_i_tss_votes type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						TssVoteTransactionBody tssBaseService_i_tss_votes = TssVoteTransactionBody.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TssBaseService_I_TSS_VOTES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tssBaseService_i_tss_votes = TssVoteTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES,tssBaseService_i_tss_votes);
					}
					// Tag 266 is field 33: 33 × 8 + 2.
					case 266 -> { // field scheduleService_i_scheduled_orders type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ScheduleID scheduleService_i_scheduled_orders = ScheduleID.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ScheduleService_I_SCHEDULED_ORDERS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							scheduleService_i_scheduled_orders = ScheduleID.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS,scheduleService_i_scheduled_orders);
					}
					// Tag 274 is field 34: 34 × 8 + 2.
					case 274 -> { // field scheduleService_i_scheduled_usages type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ThrottleUsageSnapshots scheduleService_i_scheduled_usages = ThrottleUsageSnapshots.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ScheduleService_I_SCHEDULED_USAGES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							scheduleService_i_scheduled_usages = ThrottleUsageSnapshots.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES,scheduleService_i_scheduled_usages);
					}
					// Tag 282 is field 35: 35 × 8 + 2.
					case 282 -> { // field tssBaseService_i_tss_encryption_keys type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						TssEncryptionKeys tssBaseService_i_tss_encryption_keys = TssEncryptionKeys.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TssBaseService_I_TSS_ENCRYPTION_KEYS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tssBaseService_i_tss_encryption_keys = TssEncryptionKeys.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS,tssBaseService_i_tss_encryption_keys);
					}
					// Tag 298 is field 37. Field 36 (tag 290) has no case here, so it goes to
					// defaultCase.
					case 298 -> { // field hintsService_i_hints_key_sets type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						HintsKeySet hintsService_i_hints_key_sets = HintsKeySet.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HintsService_I_HINTS_KEY_SETS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							hintsService_i_hints_key_sets = HintsKeySet.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS,hintsService_i_hints_key_sets);
					}
					// Tag 306 is field 38. HintsConstruction is also the type of field 39 (tag
					// 314).
					case 306 -> { // field hintsService_i_active_hints_construction type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						HintsConstruction hintsService_i_active_hints_construction = HintsConstruction.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HintsService_I_ACTIVE_HINTS_CONSTRUCTION size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							hintsService_i_active_hints_construction = HintsConstruction.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION,hintsService_i_active_hints_construction);
					}
					// Tag 314 is field 39: 39 × 8 + 2.
					case 314 -> { // field hintsService_i_next_hints_construction type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						HintsConstruction hintsService_i_next_hints_construction = HintsConstruction.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HintsService_I_NEXT_HINTS_CONSTRUCTION size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							hintsService_i_next_hints_construction = HintsConstruction.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION,hintsService_i_next_hints_construction);
					}
					// Tag 322 is field 40: 40 × 8 + 2.
					case 322 -> { // field hintsService_i_preprocessing_votes type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						PreprocessingVote hintsService_i_preprocessing_votes = PreprocessingVote.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HintsService_I_PREPROCESSING_VOTES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							hintsService_i_preprocessing_votes = PreprocessingVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES,hintsService_i_preprocessing_votes);
					}
					// Tag 330 is field 41: 41 × 8 + 2.
					case 330 -> { // field entityIdService_i_entity_counts type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						EntityCounts entityIdService_i_entity_counts = EntityCounts.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("EntityIdService_I_ENTITY_COUNTS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							entityIdService_i_entity_counts = EntityCounts.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS,entityIdService_i_entity_counts);
					}
					// Tag 338 is field 42: 42 × 8 + 2.
					case 338 -> { // field historyService_i_ledger_id type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes historyService_i_ledger_id = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HistoryService_I_LEDGER_ID size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							historyService_i_ledger_id = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID,historyService_i_ledger_id);
					}
					// Tag 346 is field 43: 43 × 8 + 2.
					case 346 -> { // field historyService_i_proof_key_sets type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProofKeySet historyService_i_proof_key_sets = ProofKeySet.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HistoryService_I_PROOF_KEY_SETS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							historyService_i_proof_key_sets = ProofKeySet.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS,historyService_i_proof_key_sets);
					}
					// Tag 354 is field 44. HistoryProofConstruction is also the type of field 45
					// (tag 362).
					case 354 -> { // field historyService_i_active_proof_construction type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						HistoryProofConstruction historyService_i_active_proof_construction = HistoryProofConstruction.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HistoryService_I_ACTIVE_PROOF_CONSTRUCTION size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							historyService_i_active_proof_construction = HistoryProofConstruction.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION,historyService_i_active_proof_construction);
					}
					// Tag 362 is field 45: 45 × 8 + 2.
					case 362 -> { // field historyService_i_next_proof_construction type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						HistoryProofConstruction historyService_i_next_proof_construction = HistoryProofConstruction.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HistoryService_I_NEXT_PROOF_CONSTRUCTION size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							historyService_i_next_proof_construction = HistoryProofConstruction.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION,historyService_i_next_proof_construction);
					}
					// Tag 370 is field 46: 46 × 8 + 2.
					case 370 -> { // field historyService_i_history_signatures type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						RecordedHistorySignature historyService_i_history_signatures = RecordedHistorySignature.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HistoryService_I_HISTORY_SIGNATURES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							historyService_i_history_signatures = RecordedHistorySignature.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES,historyService_i_history_signatures);
					}
					// Tag 378 is field 47: 47 × 8 + 2.
					case 378 -> { // field historyService_i_proof_votes type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						HistoryProofVote historyService_i_proof_votes = HistoryProofVote.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HistoryService_I_PROOF_VOTES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							historyService_i_proof_votes = HistoryProofVote.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES,historyService_i_proof_votes);
					}
					// Tag 386 is field 48: 48 × 8 + 2.
					case 386 -> { // field hintsService_i_crs_state type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						CRSState hintsService_i_crs_state = CRSState.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HintsService_I_CRS_STATE size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							hintsService_i_crs_state = CRSState.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_CRS_STATE,hintsService_i_crs_state);
					}
					// Tag 394 is field 49: 49 × 8 + 2.
					case 394 -> { // field hintsService_i_crs_publications type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						CrsPublicationTransactionBody hintsService_i_crs_publications = CrsPublicationTransactionBody.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HintsService_I_CRS_PUBLICATIONS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							hintsService_i_crs_publications = CrsPublicationTransactionBody.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS,hintsService_i_crs_publications);
					}
					// Tag 402 is field 50: 50 × 8 + 2.
					case 402 -> { // field tokenService_i_node_rewards type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						NodeRewards tokenService_i_node_rewards = NodeRewards.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_NODE_REWARDS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_node_rewards = NodeRewards.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS,tokenService_i_node_rewards);
					}
					// Tag 410 is field 51: 51 × 8 + 2.
					case 410 -> { // field contractService_i_evm_hook_states type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						EvmHookState contractService_i_evm_hook_states = EvmHookState.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ContractService_I_EVM_HOOK_STATES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							contractService_i_evm_hook_states = EvmHookState.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES,contractService_i_evm_hook_states);
					}
					// Tag 418 is field 52: 52 × 8 + 2.
					case 418 -> { // field contractService_i_evm_hook_storage type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						SlotValue contractService_i_evm_hook_storage = SlotValue.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("ContractService_I_EVM_HOOK_STORAGE size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							contractService_i_evm_hook_storage = SlotValue.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE,contractService_i_evm_hook_storage);
					}
					// Tag 426 is field 53. NodeId is also the type of field 57 (tag 458).
					case 426 -> { // field addressBookService_i_account_node_rel type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						NodeId addressBookService_i_account_node_rel = NodeId.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("AddressBookService_I_ACCOUNT_NODE_REL size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							addressBookService_i_account_node_rel = NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL,addressBookService_i_account_node_rel);
					}
					// Tag 434 is field 54: 54 × 8 + 2.
					case 434 -> { // field historyService_i_wraps_message_histories type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						WrapsMessageHistory historyService_i_wraps_message_histories = WrapsMessageHistory.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HistoryService_I_WRAPS_MESSAGE_HISTORIES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							historyService_i_wraps_message_histories = WrapsMessageHistory.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES,historyService_i_wraps_message_histories);
					}
					// Tag 442 is field 55: 55 × 8 + 2.
					case 442 -> { // field tokenService_i_node_payments type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						NodePayments tokenService_i_node_payments = NodePayments.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("TokenService_I_NODE_PAYMENTS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							tokenService_i_node_payments = NodePayments.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS,tokenService_i_node_payments);
					}
					// Tag 450 is field 56: 56 × 8 + 2.
					case 450 -> { // field addressBookService_i_registered_nodes type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						RegisteredNode addressBookService_i_registered_nodes = RegisteredNode.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("AddressBookService_I_REGISTERED_NODES size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							addressBookService_i_registered_nodes = RegisteredNode.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES,addressBookService_i_registered_nodes);
					}
					// Tag 458 is field 57: 57 × 8 + 2.
					case 458 -> { // field entityIdService_i_highest_node_id type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						NodeId entityIdService_i_highest_node_id = NodeId.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("EntityIdService_I_HIGHEST_NODE_ID size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							entityIdService_i_highest_node_id = NodeId.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID,entityIdService_i_highest_node_id);
					}
					// Tag 466 is field 58: 58 × 8 + 2.
					case 466 -> { // field historyService_i_wraps_proving_key_hash type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes historyService_i_wraps_proving_key_hash = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("HistoryService_I_WRAPS_PROVING_KEY_HASH size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							historyService_i_wraps_proving_key_hash = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH,historyService_i_wraps_proving_key_hash);
					}
					// Tag 1010 is field 126: 126 × 8 + 2. Fields 59 to 125 have no case and go to
					// defaultCase.
					case 1010 -> { // field recordCache_i_transaction_receipts type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						TransactionReceiptEntries recordCache_i_transaction_receipts = TransactionReceiptEntries.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("RecordCache_I_TRANSACTION_RECEIPTS size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							recordCache_i_transaction_receipts = TransactionReceiptEntries.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS,recordCache_i_transaction_receipts);
					}
					// Tag 64010 is field 8001: 8001 × 8 + 2. It is at least 16384, so the tag
					// takes three varint bytes.
					case 64010 -> { // field queue_state type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						QueueState queue_state = QueueState.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("queue_state size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							queue_state = QueueState.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.QUEUE_STATE,queue_state);
					}
					// Tag 80010 is field 10001: 10001 × 8 + 2. The following cases step by 8, one
					// field number each, up to 80082 for field 10010.
					case 80010 -> { // field fileService_i_upgrade_data_150 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_150 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_150 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_150 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150,fileService_i_upgrade_data_150);
					}
					// Tag 80018 is field 10002: 10002 × 8 + 2.
					case 80018 -> { // field fileService_i_upgrade_data_151 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_151 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_151 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_151 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151,fileService_i_upgrade_data_151);
					}
					// Tag 80026 is field 10003: 10003 × 8 + 2.
					case 80026 -> { // field fileService_i_upgrade_data_152 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_152 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_152 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_152 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152,fileService_i_upgrade_data_152);
					}
					// Tag 80034 is field 10004: 10004 × 8 + 2.
					case 80034 -> { // field fileService_i_upgrade_data_153 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_153 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_153 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_153 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153,fileService_i_upgrade_data_153);
					}
					// Tag 80042 is field 10005: 10005 × 8 + 2.
					case 80042 -> { // field fileService_i_upgrade_data_154 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_154 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_154 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_154 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154,fileService_i_upgrade_data_154);
					}
					// Tag 80050 is field 10006: 10006 × 8 + 2.
					case 80050 -> { // field fileService_i_upgrade_data_155 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_155 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_155 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_155 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155,fileService_i_upgrade_data_155);
					}
					// Tag 80058 is field 10007: 10007 × 8 + 2.
					case 80058 -> { // field fileService_i_upgrade_data_156 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_156 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_156 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_156 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156,fileService_i_upgrade_data_156);
					}
					// Tag 80066 is field 10008: 10008 × 8 + 2.
					case 80066 -> { // field fileService_i_upgrade_data_157 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_157 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_157 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_157 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157,fileService_i_upgrade_data_157);
					}
					// Tag 80074 is field 10009: 10009 × 8 + 2.
					case 80074 -> { // field fileService_i_upgrade_data_158 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_158 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_158 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_158 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158,fileService_i_upgrade_data_158);
					}
					// Tag 80082 is field 10010: 10010 × 8 + 2.
					case 80082 -> { // field fileService_i_upgrade_data_159 type=message of oneof state value
                		// Read a sub object, with a max size of "maxSize"
						final int size = input.readVarInt(false);
						ProtoBytes fileService_i_upgrade_data_159 = ProtoBytes.DEFAULT;
						if (size != 0) {
        					if (size > maxSize) throw new ParseException("FileService_I_UPGRADE_DATA_159 size " + size + " is greater than max " + maxSize);
    						final long oldLimit = input.limit();
    						final long start = input.position();
    						try {
    							if ((start + size) > oldLimit) throw new BufferUnderflowException();
        						// Setting a new limit must be done with care -- safest to let the parse finish before setting it back
        						// so there's no chance of another new limit being applied in a nested parse
    							input.limit(start + size);
    							fileService_i_upgrade_data_159 = ProtoBytes.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
			    				// CHECKSTYLE:OFF
								if ((start + size) != input.position()) {
			    					throw new BufferOverflowException();
			    				}
								// CHECKSTYLE:ON
    						} finally {
    							input.limit(oldLimit);
    						}
    					}
						value = new OneOf<>(ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159,fileService_i_upgrade_data_159);
					}
					// The result is assigned back because defaultCase may allocate the list on the
					// first unknown field it keeps.
					default -> unknownFields = defaultCase(tag,field,f, strictMode, parseUnknownFields, unknownFields, input,maxSize);
				}
			}
			// The list is null unless at least one unknown field was kept, and that null is passed
			// to the StateValue constructor as is.
			if (unknownFields != null) {
				// Unknown fields are sorted by UnknownField's natural ordering, so the list order
				// does not follow the order they appeared in the input.
				Collections.sort(unknownFields);
				// This is a static hint shared by every parse in the process. It only ever grows,
				// to the largest unknown-field count seen so far, and sets the starting capacity
				// of later lists.
				initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
			}
			return new StateValue(value, unknownFields);
		} catch (final Exception anyException) {
			// A ParseException from this or a nested parse is rethrown unchanged so its message is
			// not wrapped twice. Any other exception, including the buffer exceptions thrown above
			// and IOExceptions from defaultCase, is wrapped in a ParseException.
			if (anyException instanceof ParseException parseException) {
				throw parseException;
			} else {
				throw new ParseException(anyException);
			}
		}
     }

    /**
     * This handles every tag that no case matched. It either throws, keeps the field as an
     * UnknownField, or skips its bytes, and it returns the list, which may be newly allocated or
     * still null.
     */
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f, final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> unknownFields, final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
    	// The wire type is the low three bits of the tag. For example, tag 1602 gives 1602 & 7 =
    	// 2.
    	final int wireType = tag & 7;
		// Field number 0 never appears in a valid encoding. Reaching it usually means the reader
		// is out of step with the data.
		if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
		// Wire types 6 and 7 are undefined, and 0 to 5 are the values ProtoConstants.get is given
		// below.
		if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
		if (f == null) {
			// In strict mode any unknown field number fails the whole parse, even when
			// parseUnknownFields is set.
			if (strictMode) throw new UnknownFieldException(field);
			if (parseUnknownFields) {
				// unknownFields may be null; only allocate the list once an unknown field is actually found
				if (unknownFields == null) unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
				// The field body is kept as raw bytes together with its number and wire type, so
				// write can emit it again. maxSize bounds the size of the extracted body.
				unknownFields.add(new UnknownField(field,ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType), maxSize)));
			} else {
				// When unknown fields are neither rejected nor kept, their bodies are skipped so
				// the position lands on the next tag.
				ProtoParserTools.skipField(input,ProtoConstants.get(wireType), maxSize);
			}
		} else {
			// A non-null definition here means the field number is known but its tag matched no
			// case, so it came with the wrong wire type. For example, field 1 sent as tag 8 (wire
			// type 0) instead of 10 lands here. This is raised even outside strict mode.
			throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
		}
		return unknownFields;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void write(@NonNull final StateValue data, @NonNull final WritableSequentialData out) throws IOException {
		// Each kind check below is independent, but kind() returns a single value, so at most one
		// branch writes. An UNSET value writes nothing, and only the unknown fields, if any, are
		// emitted.
		if (data.value().kind() == ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID) {
			writeMessage(out, ENTITYIDSERVICE_I_ENTITY_ID, data.value().as(), EntityNumber.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_ACCOUNTS) {
			writeMessage(out, TOKENSERVICE_I_ACCOUNTS, data.value().as(), Account.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_ALIASES) {
			writeMessage(out, TOKENSERVICE_I_ALIASES, data.value().as(), AccountID.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONTRACTSERVICE_I_STORAGE) {
			writeMessage(out, CONTRACTSERVICE_I_STORAGE, data.value().as(), SlotValue.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONTRACTSERVICE_I_BYTECODE) {
			writeMessage(out, CONTRACTSERVICE_I_BYTECODE, data.value().as(), Bytecode.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_FILES) {
			writeMessage(out, FILESERVICE_I_FILES, data.value().as(), File.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_TOKENS) {
			writeMessage(out, TOKENSERVICE_I_TOKENS, data.value().as(), Token.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_NFTS) {
			writeMessage(out, TOKENSERVICE_I_NFTS, data.value().as(), Nft.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
			writeMessage(out, TOKENSERVICE_I_TOKEN_RELS, data.value().as(), TokenRelation.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
			writeMessage(out, TOKENSERVICE_I_STAKING_INFOS, data.value().as(), StakingNodeInfo.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS) {
			writeMessage(out, TOKENSERVICE_I_STAKING_NETWORK_REWARDS, data.value().as(), NetworkStakingRewards.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS) {
			writeMessage(out, CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS, data.value().as(), ThrottleUsageSnapshots.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS) {
			writeMessage(out, CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS, data.value().as(), CongestionLevelStarts.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
			writeMessage(out, SCHEDULESERVICE_I_SCHEDULES_BY_ID, data.value().as(), Schedule.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
			writeMessage(out, SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, data.value().as(), ScheduleList.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
			writeMessage(out, SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, data.value().as(), ScheduleList.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES) {
			writeMessage(out, FEESERVICE_I_MIDNIGHT_RATES, data.value().as(), ExchangeRateSet.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES) {
			writeMessage(out, BLOCKRECORDSERVICE_I_RUNNING_HASHES, data.value().as(), RunningHashes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS) {
			writeMessage(out, BLOCKRECORDSERVICE_I_BLOCKS, data.value().as(), BlockInfo.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
			writeMessage(out, ADDRESSBOOKSERVICE_I_NODES, data.value().as(), Node.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONSENSUSSERVICE_I_TOPICS) {
			writeMessage(out, CONSENSUSSERVICE_I_TOPICS, data.value().as(), Topic.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH) {
			writeMessage(out, FREEZESERVICE_I_UPGRADE_FILE_HASH, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME) {
			writeMessage(out, FREEZESERVICE_I_FREEZE_TIME, data.value().as(), Timestamp.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO) {
			writeMessage(out, BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO, data.value().as(), BlockStreamInfo.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
			writeMessage(out, TOKENSERVICE_I_PENDING_AIRDROPS, data.value().as(), AccountPendingAirdrop.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE) {
			writeMessage(out, PLATFORMSTATESERVICE_I_PLATFORM_STATE, data.value().as(), PlatformState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE) {
			writeMessage(out, ROSTERSERVICE_I_ROSTER_STATE, data.value().as(), RosterState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ROSTERSERVICE_I_ROSTERS) {
			writeMessage(out, ROSTERSERVICE_I_ROSTERS, data.value().as(), Roster.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
			writeMessage(out, SCHEDULESERVICE_I_SCHEDULED_COUNTS, data.value().as(), ScheduledCounts.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
			writeMessage(out, SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, data.value().as(), ScheduleID.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
			writeMessage(out, TSSBASESERVICE_I_TSS_MESSAGES, data.value().as(), TssMessageTransactionBody.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
			writeMessage(out, TSSBASESERVICE_I_TSS_VOTES, data.value().as(), TssVoteTransactionBody.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
			writeMessage(out, SCHEDULESERVICE_I_SCHEDULED_ORDERS, data.value().as(), ScheduleID.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
			writeMessage(out, SCHEDULESERVICE_I_SCHEDULED_USAGES, data.value().as(), ThrottleUsageSnapshots.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
			writeMessage(out, TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, data.value().as(), TssEncryptionKeys.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
			writeMessage(out, HINTSSERVICE_I_HINTS_KEY_SETS, data.value().as(), HintsKeySet.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION) {
			writeMessage(out, HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION, data.value().as(), HintsConstruction.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION) {
			writeMessage(out, HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION, data.value().as(), HintsConstruction.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
			writeMessage(out, HINTSSERVICE_I_PREPROCESSING_VOTES, data.value().as(), PreprocessingVote.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS) {
			writeMessage(out, ENTITYIDSERVICE_I_ENTITY_COUNTS, data.value().as(), EntityCounts.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID) {
			writeMessage(out, HISTORYSERVICE_I_LEDGER_ID, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
			writeMessage(out, HISTORYSERVICE_I_PROOF_KEY_SETS, data.value().as(), ProofKeySet.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION) {
			writeMessage(out, HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION, data.value().as(), HistoryProofConstruction.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION) {
			writeMessage(out, HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION, data.value().as(), HistoryProofConstruction.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
			writeMessage(out, HISTORYSERVICE_I_HISTORY_SIGNATURES, data.value().as(), RecordedHistorySignature.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
			writeMessage(out, HISTORYSERVICE_I_PROOF_VOTES, data.value().as(), HistoryProofVote.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_CRS_STATE) {
			writeMessage(out, HINTSSERVICE_I_CRS_STATE, data.value().as(), CRSState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
			writeMessage(out, HINTSSERVICE_I_CRS_PUBLICATIONS, data.value().as(), CrsPublicationTransactionBody.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS) {
			writeMessage(out, TOKENSERVICE_I_NODE_REWARDS, data.value().as(), NodeRewards.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
			writeMessage(out, CONTRACTSERVICE_I_EVM_HOOK_STATES, data.value().as(), EvmHookState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
			writeMessage(out, CONTRACTSERVICE_I_EVM_HOOK_STORAGE, data.value().as(), SlotValue.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
			writeMessage(out, ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, data.value().as(), NodeId.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
			writeMessage(out, HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, data.value().as(), WrapsMessageHistory.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS) {
			writeMessage(out, TOKENSERVICE_I_NODE_PAYMENTS, data.value().as(), NodePayments.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
			writeMessage(out, ADDRESSBOOKSERVICE_I_REGISTERED_NODES, data.value().as(), RegisteredNode.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID) {
			writeMessage(out, ENTITYIDSERVICE_I_HIGHEST_NODE_ID, data.value().as(), NodeId.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH) {
			writeMessage(out, HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
			writeMessage(out, RECORDCACHE_I_TRANSACTION_RECEIPTS, data.value().as(), TransactionReceiptEntries.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.QUEUE_STATE) {
			writeMessage(out, QUEUE_STATE, data.value().as(), QueueState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_150, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_151, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_152, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_153, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_154, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_155, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_156, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_157, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_158, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
			writeMessage(out, FILESERVICE_I_UPGRADE_DATA_159, data.value().as(), ProtoBytes.PROTOBUF);
		}
		// This assumes getUnknownFields returns a list, empty when there are none. A null result
		// would fail here.
		if (!data.getUnknownFields().isEmpty()) {
			// Unknown fields are always written after the oneof value and in list order, which
			// parse has sorted. Re-encoding can therefore reorder bytes compared with the original
			// input.
			data.getUnknownFields().forEach(uf -> {
				// The tag is rebuilt from the field number and the wire type's ordinal. This
				// assumes the ordinal equals the wire-type number that ProtoConstants.get was
				// given at parse time. For example, field 200 with wire type 2 gives 200 << 3 | 2
				// = 1602.
				final int tag = (uf.field() << 3) | uf.wireType().ordinal();
				out.writeVarInt(tag, false);
                // The kept bytes are written exactly as stored at parse time, directly after the
                // tag.
                uf.bytes().writeTo(out);
			});
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int write(@NonNull final StateValue data, @NonNull final byte[] output, int startOffset) {
		// The array must have room for the whole encoding from startOffset on, because no size is
		// checked here. The return value is the number of bytes written, not the end offset.
		int offset = startOffset;
		if (data.value().kind() == ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_ID) {
			// This overload takes the array and offset and returns the number of bytes it wrote,
			// so offset always points just past the last byte written.
			offset += writeMessage(output, offset, ENTITYIDSERVICE_I_ENTITY_ID, data.value().as(), EntityNumber.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_ACCOUNTS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_ACCOUNTS, data.value().as(), Account.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_ALIASES) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_ALIASES, data.value().as(), AccountID.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONTRACTSERVICE_I_STORAGE) {
			offset += writeMessage(output, offset, CONTRACTSERVICE_I_STORAGE, data.value().as(), SlotValue.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONTRACTSERVICE_I_BYTECODE) {
			offset += writeMessage(output, offset, CONTRACTSERVICE_I_BYTECODE, data.value().as(), Bytecode.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_FILES) {
			offset += writeMessage(output, offset, FILESERVICE_I_FILES, data.value().as(), File.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_TOKENS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_TOKENS, data.value().as(), Token.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_NFTS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_NFTS, data.value().as(), Nft.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_TOKEN_RELS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_TOKEN_RELS, data.value().as(), TokenRelation.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_STAKING_INFOS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_STAKING_INFOS, data.value().as(), StakingNodeInfo.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_STAKING_NETWORK_REWARDS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_STAKING_NETWORK_REWARDS, data.value().as(), NetworkStakingRewards.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS) {
			offset += writeMessage(output, offset, CONGESTIONTHROTTLESERVICE_I_THROTTLE_USAGE_SNAPSHOTS, data.value().as(), ThrottleUsageSnapshots.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS) {
			offset += writeMessage(output, offset, CONGESTIONTHROTTLESERVICE_I_CONGESTION_LEVEL_STARTS, data.value().as(), CongestionLevelStarts.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_ID) {
			offset += writeMessage(output, offset, SCHEDULESERVICE_I_SCHEDULES_BY_ID, data.value().as(), Schedule.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC) {
			offset += writeMessage(output, offset, SCHEDULESERVICE_I_SCHEDULES_BY_EXPIRY_SEC, data.value().as(), ScheduleList.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY) {
			offset += writeMessage(output, offset, SCHEDULESERVICE_I_SCHEDULES_BY_EQUALITY, data.value().as(), ScheduleList.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FEESERVICE_I_MIDNIGHT_RATES) {
			offset += writeMessage(output, offset, FEESERVICE_I_MIDNIGHT_RATES, data.value().as(), ExchangeRateSet.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.BLOCKRECORDSERVICE_I_RUNNING_HASHES) {
			offset += writeMessage(output, offset, BLOCKRECORDSERVICE_I_RUNNING_HASHES, data.value().as(), RunningHashes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.BLOCKRECORDSERVICE_I_BLOCKS) {
			offset += writeMessage(output, offset, BLOCKRECORDSERVICE_I_BLOCKS, data.value().as(), BlockInfo.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_NODES) {
			offset += writeMessage(output, offset, ADDRESSBOOKSERVICE_I_NODES, data.value().as(), Node.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONSENSUSSERVICE_I_TOPICS) {
			offset += writeMessage(output, offset, CONSENSUSSERVICE_I_TOPICS, data.value().as(), Topic.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FREEZESERVICE_I_UPGRADE_FILE_HASH) {
			offset += writeMessage(output, offset, FREEZESERVICE_I_UPGRADE_FILE_HASH, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FREEZESERVICE_I_FREEZE_TIME) {
			offset += writeMessage(output, offset, FREEZESERVICE_I_FREEZE_TIME, data.value().as(), Timestamp.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO) {
			offset += writeMessage(output, offset, BLOCKSTREAMSERVICE_I_BLOCK_STREAM_INFO, data.value().as(), BlockStreamInfo.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_PENDING_AIRDROPS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_PENDING_AIRDROPS, data.value().as(), AccountPendingAirdrop.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.PLATFORMSTATESERVICE_I_PLATFORM_STATE) {
			offset += writeMessage(output, offset, PLATFORMSTATESERVICE_I_PLATFORM_STATE, data.value().as(), PlatformState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ROSTERSERVICE_I_ROSTER_STATE) {
			offset += writeMessage(output, offset, ROSTERSERVICE_I_ROSTER_STATE, data.value().as(), RosterState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ROSTERSERVICE_I_ROSTERS) {
			offset += writeMessage(output, offset, ROSTERSERVICE_I_ROSTERS, data.value().as(), Roster.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_COUNTS) {
			offset += writeMessage(output, offset, SCHEDULESERVICE_I_SCHEDULED_COUNTS, data.value().as(), ScheduledCounts.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY) {
			offset += writeMessage(output, offset, SCHEDULESERVICE_I_SCHEDULE_ID_BY_EQUALITY, data.value().as(), ScheduleID.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_MESSAGES) {
			offset += writeMessage(output, offset, TSSBASESERVICE_I_TSS_MESSAGES, data.value().as(), TssMessageTransactionBody.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_VOTES) {
			offset += writeMessage(output, offset, TSSBASESERVICE_I_TSS_VOTES, data.value().as(), TssVoteTransactionBody.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_ORDERS) {
			offset += writeMessage(output, offset, SCHEDULESERVICE_I_SCHEDULED_ORDERS, data.value().as(), ScheduleID.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.SCHEDULESERVICE_I_SCHEDULED_USAGES) {
			offset += writeMessage(output, offset, SCHEDULESERVICE_I_SCHEDULED_USAGES, data.value().as(), ThrottleUsageSnapshots.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS) {
			offset += writeMessage(output, offset, TSSBASESERVICE_I_TSS_ENCRYPTION_KEYS, data.value().as(), TssEncryptionKeys.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_HINTS_KEY_SETS) {
			offset += writeMessage(output, offset, HINTSSERVICE_I_HINTS_KEY_SETS, data.value().as(), HintsKeySet.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION) {
			offset += writeMessage(output, offset, HINTSSERVICE_I_ACTIVE_HINTS_CONSTRUCTION, data.value().as(), HintsConstruction.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION) {
			offset += writeMessage(output, offset, HINTSSERVICE_I_NEXT_HINTS_CONSTRUCTION, data.value().as(), HintsConstruction.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_PREPROCESSING_VOTES) {
			offset += writeMessage(output, offset, HINTSSERVICE_I_PREPROCESSING_VOTES, data.value().as(), PreprocessingVote.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ENTITYIDSERVICE_I_ENTITY_COUNTS) {
			offset += writeMessage(output, offset, ENTITYIDSERVICE_I_ENTITY_COUNTS, data.value().as(), EntityCounts.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_LEDGER_ID) {
			offset += writeMessage(output, offset, HISTORYSERVICE_I_LEDGER_ID, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_PROOF_KEY_SETS) {
			offset += writeMessage(output, offset, HISTORYSERVICE_I_PROOF_KEY_SETS, data.value().as(), ProofKeySet.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION) {
			offset += writeMessage(output, offset, HISTORYSERVICE_I_ACTIVE_PROOF_CONSTRUCTION, data.value().as(), HistoryProofConstruction.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION) {
			offset += writeMessage(output, offset, HISTORYSERVICE_I_NEXT_PROOF_CONSTRUCTION, data.value().as(), HistoryProofConstruction.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_HISTORY_SIGNATURES) {
			offset += writeMessage(output, offset, HISTORYSERVICE_I_HISTORY_SIGNATURES, data.value().as(), RecordedHistorySignature.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_PROOF_VOTES) {
			offset += writeMessage(output, offset, HISTORYSERVICE_I_PROOF_VOTES, data.value().as(), HistoryProofVote.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_CRS_STATE) {
			offset += writeMessage(output, offset, HINTSSERVICE_I_CRS_STATE, data.value().as(), CRSState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HINTSSERVICE_I_CRS_PUBLICATIONS) {
			offset += writeMessage(output, offset, HINTSSERVICE_I_CRS_PUBLICATIONS, data.value().as(), CrsPublicationTransactionBody.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_NODE_REWARDS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_NODE_REWARDS, data.value().as(), NodeRewards.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STATES) {
			offset += writeMessage(output, offset, CONTRACTSERVICE_I_EVM_HOOK_STATES, data.value().as(), EvmHookState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.CONTRACTSERVICE_I_EVM_HOOK_STORAGE) {
			offset += writeMessage(output, offset, CONTRACTSERVICE_I_EVM_HOOK_STORAGE, data.value().as(), SlotValue.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL) {
			offset += writeMessage(output, offset, ADDRESSBOOKSERVICE_I_ACCOUNT_NODE_REL, data.value().as(), NodeId.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES) {
			offset += writeMessage(output, offset, HISTORYSERVICE_I_WRAPS_MESSAGE_HISTORIES, data.value().as(), WrapsMessageHistory.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.TOKENSERVICE_I_NODE_PAYMENTS) {
			offset += writeMessage(output, offset, TOKENSERVICE_I_NODE_PAYMENTS, data.value().as(), NodePayments.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ADDRESSBOOKSERVICE_I_REGISTERED_NODES) {
			offset += writeMessage(output, offset, ADDRESSBOOKSERVICE_I_REGISTERED_NODES, data.value().as(), RegisteredNode.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.ENTITYIDSERVICE_I_HIGHEST_NODE_ID) {
			offset += writeMessage(output, offset, ENTITYIDSERVICE_I_HIGHEST_NODE_ID, data.value().as(), NodeId.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH) {
			offset += writeMessage(output, offset, HISTORYSERVICE_I_WRAPS_PROVING_KEY_HASH, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.RECORDCACHE_I_TRANSACTION_RECEIPTS) {
			offset += writeMessage(output, offset, RECORDCACHE_I_TRANSACTION_RECEIPTS, data.value().as(), TransactionReceiptEntries.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.QUEUE_STATE) {
			offset += writeMessage(output, offset, QUEUE_STATE, data.value().as(), QueueState.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_150) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_150, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_151) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_151, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_152) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_152, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_153) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_153, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_154) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_154, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_155) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_155, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_156) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_156, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_157) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_157, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_158) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_158, data.value().as(), ProtoBytes.PROTOBUF);
		}
		if (data.value().kind() == ValueOneOfType.FILESERVICE_I_UPGRADE_DATA_159) {
			offset += writeMessage(output, offset, FILESERVICE_I_UPGRADE_DATA_159, data.value().as(), ProtoBytes.PROTOBUF);
		}
        // This is the same tag rebuilding as in the stream write. A loop over an empty list needs
        // no isEmpty guard.
        for (final UnknownField uf : data.getUnknownFields()) {
			final int tag = (uf.field() << 3) | uf.wireType().ordinal();
			offset += writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
		// The result is a byte count. For example, with startOffset 5 and a final offset of 25, it
		// returns 20.
		return offset - startOffset;
	}
	
    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Measuring parses the whole message, so it costs as much as parse and fails on any input
        // parse rejects.
        final long start = input.position();
        // The input is consumed. Afterwards its position is at the end of the message, and a
        // caller who wants to read the bytes again must reset it.
        this.parse(input);
        final long end = input.position();
        // The result is the number of bytes parse advanced over. For example, positions 40 to 95
        // give 55.
        return (int)(end - start);
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int measureRecord(final StateValue data) {
		// The size comes from the model object itself, and nothing is encoded to compute it.
		return data.protobufSize();
	}

	/**
	 * Equality check against a serialized value.
	 *
	 * {@inheritDoc}
	 */
	@Override
	public boolean fastEquals(@NonNull final StateValue item, @NonNull final ReadableSequentialData input)
				 throws ParseException {
		// Relies on parsing the input and checking equals.
		return item.equals(parse(input));
	}
	
	/**
	 * This returns the shared StateValue.DEFAULT instance, not a new object.
	 */
	@Override
	public StateValue getDefaultInstance() { return StateValue.DEFAULT; }
}
