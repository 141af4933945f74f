package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the BlockItem protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for BlockItem.
 */
public final class BlockItemSchema implements Schema {
	/**
	 * Private so the class is never instantiated; it only exposes static constants and lookups.
	 */
	private BlockItemSchema(){}

	/** Field 1: block_header - A block header, which is always the first item in a block. */
	public static final FieldDefinition BLOCK_HEADER =
			new FieldDefinition("block_header",FieldType.MESSAGE,false,false,true,1);
	/** Field 2: event_header - An event header. */
	public static final FieldDefinition EVENT_HEADER =
			new FieldDefinition("event_header",FieldType.MESSAGE,false,false,true,2);
	/** Field 3: round_header - A round header. */
	public static final FieldDefinition ROUND_HEADER =
			new FieldDefinition("round_header",FieldType.MESSAGE,false,false,true,3);
	/** Field 4: signed_transaction - A signed transaction, serialized into bytes. */
	public static final FieldDefinition SIGNED_TRANSACTION =
			new FieldDefinition("signed_transaction",FieldType.BYTES,false,false,true,4);
	/** Field 5: transaction_result - The result of a transaction. */
	public static final FieldDefinition TRANSACTION_RESULT =
			new FieldDefinition("transaction_result",FieldType.MESSAGE,false,false,true,5);
	/** Field 6: transaction_output - The transaction outputs for service transactions. */
	public static final FieldDefinition TRANSACTION_OUTPUT =
			new FieldDefinition("transaction_output",FieldType.MESSAGE,false,false,true,6);
	/** Field 7: state_changes - A set of state changes. */
	public static final FieldDefinition STATE_CHANGES =
			new FieldDefinition("state_changes",FieldType.MESSAGE,false,false,true,7);
	/** Field 8: filtered_single_item - Filtering for non-merkle leaf tree data. */
	public static final FieldDefinition FILTERED_SINGLE_ITEM =
			new FieldDefinition("filtered_single_item",FieldType.MESSAGE,false,false,true,8);
	/** Field 9: block_proof - The block proof - supplied only for a closing block. */
	public static final FieldDefinition BLOCK_PROOF =
			new FieldDefinition("block_proof",FieldType.MESSAGE,false,false,true,9);
	/** Field 10: record_file - A historical record file. */
	public static final FieldDefinition RECORD_FILE =
			new FieldDefinition("record_file",FieldType.MESSAGE,false,false,true,10);
	/** Field 11: trace_data - Trace data. */
	public static final FieldDefinition TRACE_DATA =
			new FieldDefinition("trace_data",FieldType.MESSAGE,false,false,true,11);
	/** Field 12: block_footer - The block footer. */
	public static final FieldDefinition BLOCK_FOOTER =
			new FieldDefinition("block_footer",FieldType.MESSAGE,false,false,true,12);
	/** Field 19: redacted_item - An item filtered from the block stream. */
	public static final FieldDefinition REDACTED_ITEM =
			new FieldDefinition("redacted_item",FieldType.MESSAGE,false,false,true,19);
	/**
	 * Passes only for the exact constant stored here for f's number.
	 * TransactionResultSchema.STATUS also has number 1 but is a different instance, so it fails
	 * here. Null fails.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Every field here is built with the oneOf flag set, so a BlockItem carries one of them at a
	 * time. Numbers 13 to 18 have no case and return null, as does anything outside 1 to 12 and
	 * 19.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return BLOCK_HEADER; }
			case 2 -> { return EVENT_HEADER; }
			case 3 -> { return ROUND_HEADER; }
			case 4 -> { return SIGNED_TRANSACTION; }
			case 5 -> { return TRANSACTION_RESULT; }
			case 6 -> { return TRANSACTION_OUTPUT; }
			case 7 -> { return STATE_CHANGES; }
			case 8 -> { return FILTERED_SINGLE_ITEM; }
			case 9 -> { return BLOCK_PROOF; }
			case 10 -> { return RECORD_FILE; }
			case 11 -> { return TRACE_DATA; }
			case 12 -> { return BLOCK_FOOTER; }
			case 19 -> { return REDACTED_ITEM; }
			default -> { return null; }
		}
	}
}
// spotless:on
