package org.selvenix.hapi.support.fees;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/** Kinds of extra fee items */
public enum Extra implements EnumWithProtoMetadata {
    /** Count of signatures */
    SIGNATURES(0, "SIGNATURES"),
    /** Count of keys in the key structure */
    KEYS(1, "KEYS"),
    /** Count of nft serial numbers */
    NFT_SERIALS(2, "NFT_SERIALS"),
    /** Count of accounts involved */
    ACCOUNTS(3, "ACCOUNTS"),
    /** Count of token types involved */
    TOKEN_TYPES(4, "TOKEN_TYPES"),
    /** Gas units consumed */
    GAS(5, "GAS"),
    /** Count of allowances */
    ALLOWANCES(6, "ALLOWANCES"),
    /** Count of airdrops */
    AIRDROPS(7, "AIRDROPS"),
    /** Count of hook updates*/
    HOOK_UPDATES(8, "HOOK_UPDATES"),
    /** Base cost of a token transfer excluding custom fees */
    TOKEN_TRANSFER_BASE(9, "TOKEN_TRANSFER_BASE"),
    /** Base cost of a token transfer with custom fees */
    TOKEN_TRANSFER_BASE_CUSTOM_FEES(10, "TOKEN_TRANSFER_BASE_CUSTOM_FEES"),
    /** Hook execution */
    HOOK_EXECUTION(11, "HOOK_EXECUTION"),
    /** Token create with custom fees */
    TOKEN_CREATE_WITH_CUSTOM_FEE(12, "TOKEN_CREATE_WITH_CUSTOM_FEE"),
    /** NFT mint */
    TOKEN_MINT_NFT(13, "TOKEN_MINT_NFT"),
    /** Topic create with custom fees */
    CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE(14, "CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE"),
    /** Submit message with custom fee */
    CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE(15, "CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE"),
    /** Schedule create with contract calls */
    SCHEDULE_CREATE_CONTRACT_CALL_BASE(16, "SCHEDULE_CREATE_CONTRACT_CALL_BASE"),
    /** Token associate */
    TOKEN_ASSOCIATE(17, "TOKEN_ASSOCIATE"),
    /** Hook slot update */
    HOOK_SLOT_UPDATE(18, "HOOK_SLOT_UPDATE"),
    /** Base NFT mint */
    TOKEN_MINT_NFT_BASE(19, "TOKEN_MINT_NFT_BASE"),
    /** NFT update */
    NFT_UPDATE(20, "NFT_UPDATE"),
    /** Generated records */
		RECORDS(21, "RECORDS"),
		/**
		 * These constants have proto ordinals 22 to 25. Each new constant needs a matching case in
		 * both fromProtobufOrdinal and fromString.
		 */
		STATE_BYTES(22, "STATE_BYTES"),
		PROCESSING_BYTES(23, "PROCESSING_BYTES"),
		CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES(24, "CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES"),
		CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES(25, "CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES"),

    /**
     * This constant is used to signify that an enum value is unknown to this
     * version of the code. Unknown ordinals are mapped to this value and the
     * original, unknown ordinal value is thrown away.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The Protobuf ordinal this enum value represents. */
    private final int protoOrdinal;

    /** The original name of the enum value in PBJs generated code. */
    private final String protoName;

    /**
     * protoOrdinal is the wire number and is separate from the Java ordinal(). UNRECOGNIZED is
     * declared last but carries -1, so the two orders disagree for it.
     */
    Extra(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * {@inheritDoc}
     *
     * This method returns the value specified as the ordinal in the .proto
     * schema for this enum value. It is NOT the same as the {@link #ordinal()}
     * value, which is the ordinal index of this value within this Java enum.
     */
    @Override
    public int protoOrdinal() {
        return this.protoOrdinal;
    }

    /**
     * {@inheritDoc}
     *
     * This method returns the original name of the enum value as it appears in
     * the .proto schema.
     */
    @Override
    public String protoName() {
        return this.protoName;
    }

    /**
     * Get the enum value from the Protobuf ordinal. If the ordinal is not known
     * to this version of the code, return {@link #UNRECOGNIZED}.
     *
     * @param ordinal The ordinal.
     */
	public static Extra fromProtobufOrdinal(final int ordinal) {
        // A constant with no case here still decodes as UNRECOGNIZED, with no error. Any negative
        // input, including -1, also falls to the default.
        return switch (ordinal) {
            case 0 -> Extra.SIGNATURES;
            case 1 -> Extra.KEYS;
            case 2 -> Extra.NFT_SERIALS;
            case 3 -> Extra.ACCOUNTS;
            case 4 -> Extra.TOKEN_TYPES;
            case 5 -> Extra.GAS;
            case 6 -> Extra.ALLOWANCES;
            case 7 -> Extra.AIRDROPS;
            case 8 -> Extra.HOOK_UPDATES;
            case 9 -> Extra.TOKEN_TRANSFER_BASE;
            case 10 -> Extra.TOKEN_TRANSFER_BASE_CUSTOM_FEES;
            case 11 -> Extra.HOOK_EXECUTION;
            case 12 -> Extra.TOKEN_CREATE_WITH_CUSTOM_FEE;
            case 13 -> Extra.TOKEN_MINT_NFT;
            case 14 -> Extra.CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
            case 15 -> Extra.CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
            case 16 -> Extra.SCHEDULE_CREATE_CONTRACT_CALL_BASE;
            case 17 -> Extra.TOKEN_ASSOCIATE;
            case 18 -> Extra.HOOK_SLOT_UPDATE;
            case 19 -> Extra.TOKEN_MINT_NFT_BASE;
            case 20 -> Extra.NFT_UPDATE;
						case 21 -> Extra.RECORDS;
						case 22 -> Extra.STATE_BYTES;
						case 23 -> Extra.PROCESSING_BYTES;
						case 24 -> Extra.CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES;
						case 25 -> Extra.CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Get the enum value from the original protobuf name. If the original
     * name was not correct, throw an exception.
     *
     * @param name The original name.
     */
	public static Extra fromString(final String name) {
        // There is no case for "UNRECOGNIZED", so that name throws like any unknown name. A null
        // name throws NullPointerException from the switch itself.
        return switch (name) {
            case "SIGNATURES" -> Extra.SIGNATURES;
            case "KEYS" -> Extra.KEYS;
            case "NFT_SERIALS" -> Extra.NFT_SERIALS;
            case "ACCOUNTS" -> Extra.ACCOUNTS;
            case "TOKEN_TYPES" -> Extra.TOKEN_TYPES;
            case "GAS" -> Extra.GAS;
            case "ALLOWANCES" -> Extra.ALLOWANCES;
            case "AIRDROPS" -> Extra.AIRDROPS;
            case "HOOK_UPDATES" -> Extra.HOOK_UPDATES;
            case "TOKEN_TRANSFER_BASE" -> Extra.TOKEN_TRANSFER_BASE;
            case "TOKEN_TRANSFER_BASE_CUSTOM_FEES" -> Extra.TOKEN_TRANSFER_BASE_CUSTOM_FEES;
            case "HOOK_EXECUTION" -> Extra.HOOK_EXECUTION;
            case "TOKEN_CREATE_WITH_CUSTOM_FEE" -> Extra.TOKEN_CREATE_WITH_CUSTOM_FEE;
            case "TOKEN_MINT_NFT" -> Extra.TOKEN_MINT_NFT;
            case "CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE" -> Extra.CONSENSUS_CREATE_TOPIC_WITH_CUSTOM_FEE;
            case "CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE" -> Extra.CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE;
            case "SCHEDULE_CREATE_CONTRACT_CALL_BASE" -> Extra.SCHEDULE_CREATE_CONTRACT_CALL_BASE;
            case "TOKEN_ASSOCIATE" -> Extra.TOKEN_ASSOCIATE;
            case "HOOK_SLOT_UPDATE" -> Extra.HOOK_SLOT_UPDATE;
            case "TOKEN_MINT_NFT_BASE" -> Extra.TOKEN_MINT_NFT_BASE;
            case "NFT_UPDATE" -> Extra.NFT_UPDATE;
						case "RECORDS" -> Extra.RECORDS;
						case "STATE_BYTES" -> Extra.STATE_BYTES;
						case "PROCESSING_BYTES" -> Extra.PROCESSING_BYTES;
						case "CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES" -> Extra.CONSENSUS_SUBMIT_MESSAGE_WITH_CUSTOM_FEE_BYTES;
						case "CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES" -> Extra.CONSENSUS_SUBMIT_MESSAGE_WITHOUT_CUSTOM_FEE_BYTES;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Get the enum value from an object. A null object maps to the value with
     * ordinal 0, anything that is not an Extra maps to {@link #UNRECOGNIZED}.
     *
     * @param obj The original Object.
     */
	public static Extra fromObject(Object obj) {
		// A null object maps to SIGNATURES, the value with proto ordinal 0.
		if (obj == null) {
			return fromProtobufOrdinal(0);
		}
		if (obj instanceof Extra pbjEnum) {
            return pbjEnum;
        } else {
            // An Integer is not looked up as an ordinal here, so fromObject(3) gives UNRECOGNIZED,
            // not ACCOUNTS.
            return UNRECOGNIZED;
        }
	}

	/**
	 * Get the enum values for a list of objects, as {@link #fromObject(Object)} does.
	 *
	 * @param list The original objects.
	 */
	public static List<Extra> fromObjects(final List<?> list) {
		// A null list throws NullPointerException. The result is unmodifiable, and null elements
		// become SIGNATURES.
		return list.stream()
				.map(Extra::fromObject)
				.toList();
	}

	/**
	 * Get the Protobuf ordinal value for the given object. If the object is
	 * neither an Extra nor an Integer, throw an exception.
	 *
	 * @param obj is a Object
	 */
	public static int toProtoOrdinal(Object obj) {
		// An Integer passes through unchanged and is not checked against known ordinals, so 99
		// returns 99. A null argument reaches getClass() and throws NullPointerException, not
		// IllegalArgumentException.
		if (obj instanceof Extra pbjEnum) {
			return pbjEnum.protoOrdinal();
		} else if (obj instanceof Integer) {
			return (Integer) obj;
		} else {
			throw new IllegalArgumentException("Neither Extra, nor Integer, but: "+obj.getClass().getName());
		}
	}

	/**
	 * Get the Protobuf ordinal values for the given objects. If any object is
	 * neither an Extra nor an Integer, throw an exception.
	 *
	 * @param list is a List
	 */
	public static List<Integer> toProtoOrdinals(final List<?> list) {
		// The first element that is neither type stops the whole conversion with an exception.
		return list.stream()
				.map(Extra::toProtoOrdinal)
				.toList();
	}

	/**
	 * Compare two objects, each an Extra or an Integer ordinal. A null sorts before a non-null object.
	 * @param o1 the first object
	 * @param o2 the second object
	 * @return a negative integer, zero, or a positive integer as the first argument is less than, equal to, or greater than the second
	 */
	public static int compare(final Object o1, final Object o2) {
		// Two Extra values compare by declaration order, where UNRECOGNIZED comes last. Mixed
		// pairs below compare by proto ordinal, where UNRECOGNIZED is -1.
		if (o1 instanceof Extra e1 && o2 instanceof Extra e2) {
			return e1.compareTo(e2);
		}
		if (o1 == null && o2 == null) {
			return 0;
		}
		if (o1 == null && o2 != null) {
			return -1;
		}
		if (o1 != null && o2 == null) {
			return 1;
		}
		// Both sides are reduced to proto ordinals. For example, Integer 3 against ACCOUNTS gives
		// 3 vs 3, which is 0.
		final int i1;
		final int i2;
		if (o1 instanceof Extra e1) {
			i1 = e1.protoOrdinal();
		} else {
			if (o1 instanceof Integer ii1) {
				i1 = ii1;
			} else {
				throw new IllegalArgumentException("o1 is neither Extra, nor Integer. It's: "+o1.getClass().getName());
			}
		}
		if (o2 instanceof Extra e2) {
			i2 = e2.protoOrdinal();
		} else {
			if (o2 instanceof Integer ii2) {
				i2 = ii2;
			} else {
				throw new IllegalArgumentException("o2 is neither Extra, nor Integer. It's: "+o2.getClass().getName());
			}
		}
		// Integer.compare is used instead of subtraction so large ordinals of opposite sign cannot
		// overflow.
		return Integer.compare(i1,i2);
	}


}
