package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the TransactionResult protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for TransactionResult.
 */
public final class TransactionResultSchema implements Schema {
	/**
	 * Private so the class is never instantiated; it only holds the static field constants and the
	 * lookups below.
	 */
	private TransactionResultSchema(){}

	/** Field 1: status - The consensus status of the transaction. */
	public static final FieldDefinition STATUS =
			new FieldDefinition("status",FieldType.ENUM,false,false,false,1);
	/** Field 2: consensus_timestamp - The consensus timestamp. */
	public static final FieldDefinition CONSENSUS_TIMESTAMP =
			new FieldDefinition("consensus_timestamp",FieldType.MESSAGE,false,false,false,2);
	/** Field 3: parent_consensus_timestamp - The parent consensus timestamp. */
	public static final FieldDefinition PARENT_CONSENSUS_TIMESTAMP =
			new FieldDefinition("parent_consensus_timestamp",FieldType.MESSAGE,false,false,false,3);
	/** Field 5: schedule_ref - The scheduled transaction ID reference. */
	public static final FieldDefinition SCHEDULE_REF =
			new FieldDefinition("schedule_ref",FieldType.MESSAGE,false,false,false,5);
	/** Field 6: transaction_fee_charged - The transaction fee charged. */
	public static final FieldDefinition TRANSACTION_FEE_CHARGED =
			new FieldDefinition("transaction_fee_charged",FieldType.UINT64,false,false,false,6);
	/** Field 7: transfer_list - The HBAR/crypto transfer list. */
	public static final FieldDefinition TRANSFER_LIST =
			new FieldDefinition("transfer_list",FieldType.MESSAGE,false,false,false,7);
	/** Field 8: token_transfer_lists - The HTS token transfer lists. */
	public static final FieldDefinition TOKEN_TRANSFER_LISTS =
			new FieldDefinition("token_transfer_lists",FieldType.MESSAGE,true,false,false,8);
	/** Field 9: automatic_token_associations - Automatic token associations for this transaction. */
	public static final FieldDefinition AUTOMATIC_TOKEN_ASSOCIATIONS =
			new FieldDefinition("automatic_token_associations",FieldType.MESSAGE,true,false,false,9);
	/** Field 10: paid_staking_rewards - Account amounts for paid staking rewards. */
	public static final FieldDefinition PAID_STAKING_REWARDS =
			new FieldDefinition("paid_staking_rewards",FieldType.MESSAGE,true,false,false,10);
	/** Field 11: congestion_pricing_multiplier - The congestion pricing multiplier. */
	public static final FieldDefinition CONGESTION_PRICING_MULTIPLIER =
			new FieldDefinition("congestion_pricing_multiplier",FieldType.UINT64,false,false,false,11);
	/** Field 12: assessed_custom_fees - The custom fees assessed during transaction handling. */
	public static final FieldDefinition ASSESSED_CUSTOM_FEES =
			new FieldDefinition("assessed_custom_fees",FieldType.MESSAGE,true,false,false,12);
	/** Field 13: high_volume_pricing_multiplier - The high volume pricing multiplier. */
	public static final FieldDefinition HIGH_VOLUME_PRICING_MULTIPLIER =
			new FieldDefinition("high_volume_pricing_multiplier",FieldType.UINT64,false,false,false,13);
	/**
	 * True only when f is the very instance getField returns for f's number. The check is by
	 * reference, so an equal FieldDefinition built elsewhere, or one from another schema sharing
	 * the number, gives false. Null gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Maps a protobuf field number to its constant, or null when this message has no such field.
	 * Numbers jump from 3 to 5, so 4 returns null, as do 0, negatives and anything above 13.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return STATUS; }
			case 2 -> { return CONSENSUS_TIMESTAMP; }
			case 3 -> { return PARENT_CONSENSUS_TIMESTAMP; }
			case 5 -> { return SCHEDULE_REF; }
			case 6 -> { return TRANSACTION_FEE_CHARGED; }
			case 7 -> { return TRANSFER_LIST; }
			case 8 -> { return TOKEN_TRANSFER_LISTS; }
			case 9 -> { return AUTOMATIC_TOKEN_ASSOCIATIONS; }
			case 10 -> { return PAID_STAKING_REWARDS; }
			case 11 -> { return CONGESTION_PRICING_MULTIPLIER; }
			case 12 -> { return ASSESSED_CUSTOM_FEES; }
			case 13 -> { return HIGH_VOLUME_PRICING_MULTIPLIER; }
			// Unknown numbers yield null rather than throwing, and valid depends on that to reject
			// them.
			default -> { return null; }
		}
	}
}
// spotless:on
