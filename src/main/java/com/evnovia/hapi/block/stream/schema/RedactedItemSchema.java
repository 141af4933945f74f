package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the RedactedItem protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for RedactedItem.
 */
public final class RedactedItemSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private RedactedItemSchema(){}

	/** Field 1: item_hash - The hash value of a leaf node that was filtered from the stream. */
	public static final FieldDefinition ITEM_HASH =
			new FieldDefinition("item_hash",FieldType.BYTES,false,false,false,1);
	/** Field 2: signed_transaction_hash - The hash value of a SignedTransaction that was filtered. */
	public static final FieldDefinition SIGNED_TRANSACTION_HASH =
			new FieldDefinition("signed_transaction_hash",FieldType.BYTES,false,false,false,2);
	/** Field 3: tree - Identifies which Merkle tree the redacted item belongs to. */
	public static final FieldDefinition TREE =
			new FieldDefinition("tree",FieldType.ENUM,false,false,false,3);
	/**
	 * Identity check, so FilteredSingleItemSchema.TREE (number 2) fails here. Null gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * tree is number 3 here, unlike the number 2 it has in the filtered schemas, so getField(2)
	 * returns SIGNED_TRANSACTION_HASH. Other numbers give null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return ITEM_HASH; }
			case 2 -> { return SIGNED_TRANSACTION_HASH; }
			case 3 -> { return TREE; }
			default -> { return null; }
		}
	}
}
// spotless:on
