package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Response on a publish stream, carrying an acknowledgement, the end of the stream, or a request to skip or
 * resend a block.
 */
public final class PublishStreamResponseSchema implements Schema {
	/**
     * Statically defined descriptor for the "acknowledgement" field.
     */
    public static final FieldDefinition ACKNOWLEDGEMENT = new FieldDefinition("acknowledgement", FieldType.MESSAGE, false,false,true,1);
	/**
     * Statically defined descriptor for the "end_stream" field.
     */
    public static final FieldDefinition END_STREAM = new FieldDefinition("end_stream", FieldType.MESSAGE, false,false,true,2);
	/**
     * Statically defined descriptor for the "skip_block" field.
     */
    public static final FieldDefinition SKIP_BLOCK = new FieldDefinition("skip_block", FieldType.MESSAGE, false,false,true,3);
	/**
     * Statically defined descriptor for the "resend_block" field.
     */
    public static final FieldDefinition RESEND_BLOCK = new FieldDefinition("resend_block", FieldType.MESSAGE, false,false,true,4);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in PublishStreamResponseSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in PublishStreamResponseSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Null is checked first so field.number() cannot throw. The == test accepts only the
        // constants declared here.
        return field != null && getField(field.number()) == field;
    }

	/**
	 * Get the statically defined {@link FieldDefinition} for a field index. If the field 
	 * index is invalid, a null is returned.
	 * 
	 * @param index Field index of field to get.
	 * @return {@link FieldDefinition} for the index or null if not valid.
	 */
    public static FieldDefinition getField(final int index) {
        switch(index){
            case 1: return ACKNOWLEDGEMENT;
            case 2: return END_STREAM;
            case 3: return SKIP_BLOCK;
            case 4: return RESEND_BLOCK;
            default: return null;
        }
    }

    /**
     * Schema for the nested Acknowledgement message: an acknowledgement of a block.
     */
    public static final class AcknowledgementSchema implements Schema {
        /**
         * Field "block_ack" (number 1), the acknowledgement of the block.
         */
        public static final FieldDefinition BLOCK_ACK = new FieldDefinition("block_ack", FieldType.MESSAGE, false, false, false, 1);

        /**
         * Determine the field for the given field number.
         *
         * @param fieldNumber The field/property number
         * @return The FieldDefinition in the schema for that field, or null if there is none.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            return switch (fieldNumber) {
                case 1 -> BLOCK_ACK;
                default -> null;
            };
        }

        /**
         * Determine if the given field definition is valid in this schema.
         *
         * @param field The field to check
         * @return True if the field is valid, false otherwise.
         */
        public static boolean valid(final FieldDefinition field) {
            return field != null && getField(field.number()) == field;
        }
    }

    /**
     * Schema for the nested SkipBlock message: a request to skip a block.
     */
    public static final class SkipBlockSchema implements Schema {
        /**
         * Field "block_number" (number 2), the number of the block to skip.
         */
        public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 2);

        /**
         * Determine the field for the given field number.
         *
         * @param fieldNumber The field/property number
         * @return The FieldDefinition in the schema for that field, or null if there is none.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            return switch (fieldNumber) {
                case 2 -> BLOCK_NUMBER;
                default -> null;
            };
        }

        /**
         * Determine if the given field definition is valid in this schema.
         *
         * @param field The field to check
         * @return True if the field is valid, false otherwise.
         */
        public static boolean valid(final FieldDefinition field) {
            return field != null && getField(field.number()) == field;
        }
    }

    /**
     * Schema for the nested ResendBlock message: a request to resend a block.
     */
    public static final class ResendBlockSchema implements Schema {
        /**
         * Field "block_number" (number 2), the number of the block to resend.
         */
        public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number", FieldType.UINT64, false, false, false, 2);

        /**
         * Determine the field for the given field number.
         *
         * @param fieldNumber The field/property number
         * @return The FieldDefinition in the schema for that field, or null if there is none.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            return switch (fieldNumber) {
                case 2 -> BLOCK_NUMBER;
                default -> null;
            };
        }

        /**
         * Determine if the given field definition is valid in this schema.
         *
         * @param field The field to check
         * @return True if the field is valid, false otherwise.
         */
        public static boolean valid(final FieldDefinition field) {
            return field != null && getField(field.number()) == field;
        }
    }
}
