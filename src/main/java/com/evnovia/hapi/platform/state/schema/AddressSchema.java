/*
 * Defines the eleven fields of the Address message, with their types and numbers 1 to 11, plus a
 * lookup by number. AddressProtoCodec writes and sizes each field through these constants. When
 * parsing, it uses getField to tell a known field sent with the wrong wire type from an unknown
 * one.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class AddressSchema implements Schema {
    public static boolean valid(FieldDefinition field) {
        // True only for the exact instance registered under the field's number; an equal-looking
        // definition built elsewhere fails the identity comparison.
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(int fieldNumber) {
        FieldDefinition definition;
        switch(fieldNumber) {
            case 1 -> definition = ID;
            case 2 -> definition = NICKNAME;
            case 3 -> definition = SELF_NAME;
            case 4 -> definition = WEIGHT;
            case 5 -> definition = HOSTNAME_INTERNAL;
            case 6 -> definition = PORT_INTERNAL;
            case 7 -> definition = HOSTNAME_EXTERNAL;
            case 8 -> definition = PORT_EXTERNAL;
            case 9 -> definition = SIGNING_CERTIFICATE;
            case 10 -> definition = AGREEMENT_CERTIFICATE;
            case 11 -> definition = MEMO;
            // Any other number, including 0 and anything above 11, returns null, which the parser
            // treats as an unknown field to skip, or to reject in strict mode.
            default -> definition = null;
        }

        return definition;
    }

    /**
     * These numbers must agree with the tags in the codec's parse switch, where tag = number * 8 +
     * wire type. ID as field 1 with a length-delimited message gives tag 10.
     */
    public static final FieldDefinition ID = new FieldDefinition("id", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition NICKNAME;
    public static final FieldDefinition SELF_NAME;
    public static final FieldDefinition WEIGHT;
    public static final FieldDefinition HOSTNAME_INTERNAL;
    public static final FieldDefinition PORT_INTERNAL;
    public static final FieldDefinition HOSTNAME_EXTERNAL;
    public static final FieldDefinition PORT_EXTERNAL;
    public static final FieldDefinition SIGNING_CERTIFICATE;
    public static final FieldDefinition AGREEMENT_CERTIFICATE;
    public static final FieldDefinition MEMO;

    static {
        NICKNAME = new FieldDefinition("nickname", FieldType.STRING, false, false, false, 2);
        SELF_NAME = new FieldDefinition("self_name", FieldType.STRING, false, false, false, 3);
        WEIGHT = new FieldDefinition("weight", FieldType.UINT64, false, false, false, 4);
        HOSTNAME_INTERNAL = new FieldDefinition("hostname_internal", FieldType.STRING, false, false, false, 5);
        PORT_INTERNAL = new FieldDefinition("port_internal", FieldType.UINT32, false, false, false, 6);
        HOSTNAME_EXTERNAL = new FieldDefinition("hostname_external", FieldType.STRING, false, false, false, 7);
        PORT_EXTERNAL = new FieldDefinition("port_external", FieldType.UINT32, false, false, false, 8);
        SIGNING_CERTIFICATE = new FieldDefinition("signing_certificate", FieldType.BYTES, false, false, false, 9);
        AGREEMENT_CERTIFICATE = new FieldDefinition("agreement_certificate", FieldType.BYTES, false, false, false, 10);
        // MEMO's number 11 with a length-delimited string gives tag 90, the last case the parser
        // handles.
        MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 11);
    }
}
