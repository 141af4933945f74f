package com.evnovia.hapi.node.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Represents an endpoint for a registered node.
 *
 * <p>
 * An endpoint is defined by either an IP address or a domain name (FQDN), along with a port number.
 */
public final class RegisteredServiceEndpointSchema implements Schema {

    // No instances
    private RegisteredServiceEndpointSchema() {}

    /**
     * The IP address of the endpoint; one of this or the domain_name field.
     */
    public static final FieldDefinition IP_ADDRESS = new FieldDefinition("ip_address", FieldType.BYTES, false, false, true, 1);

    /**
     * The domain name (FQDN) of the endpoint; one of this or the ip_address field.
     */
    public static final FieldDefinition DOMAIN_NAME = new FieldDefinition("domain_name", FieldType.STRING, false, false, true, 2);

    /**
     * The port number for where the endpoint listens for incoming connections.
     */
    public static final FieldDefinition PORT = new FieldDefinition("port", FieldType.UINT32, false, false, false, 3);

    /**
     * An indicator of whether this endpoint requires Transport Layer Security (TLS).
     */
    public static final FieldDefinition REQUIRES_TLS = new FieldDefinition("requires_tls", FieldType.BOOL, false, false, false, 4);

    /**
     * Specific information about the block node service if this endpoint is offered.
     */
    public static final FieldDefinition BLOCK_NODE = new FieldDefinition("block_node", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Specific information about the mirror node service if this endpoint is offered.
     */
    public static final FieldDefinition MIRROR_NODE = new FieldDefinition("mirror_node", FieldType.MESSAGE, false, false, true, 6);

    /**
     * Specific information about the RPC relay service if this endpoint is offered.
     */
    public static final FieldDefinition RPC_RELAY = new FieldDefinition("rpc_relay", FieldType.MESSAGE, false, false, true, 7);

    /**
     * Specific information about any other service which has yet to be defined here.
     */
    public static final FieldDefinition GENERAL_SERVICE = new FieldDefinition("general_service", FieldType.MESSAGE, false, false, true, 8);

    /**
     * Check to see if this is a valid FieldDefinition for this schema.
     *
     * @param f The field definition to check.
     * @return {@code true} if the is not null and is valid, otherwise {@code false}.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check against this outer schema only, so a nested schema's constant fails.
        // GeneralServiceEndpointSchema.DESCRIPTION has number 1, which here resolves to
        // IP_ADDRESS, so valid() returns false.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a FieldDefinition by field number
     *
     * @param fieldNumber The field number
     * @return A FieldDefinition or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 8 are mapped and others return null. Per the field docs, 1 and 2 are
        // alternative ways to give the address. Numbers 5 to 8 each carry information for one kind
        // of service offered at the endpoint.
        return switch(fieldNumber) {
            case 1 -> IP_ADDRESS;
            case 2 -> DOMAIN_NAME;
            case 3 -> PORT;
            case 4 -> REQUIRES_TLS;
            case 5 -> BLOCK_NODE;
            case 6 -> MIRROR_NODE;
            case 7 -> RPC_RELAY;
            case 8 -> GENERAL_SERVICE;
            default -> null;
        };
    }

    /**
     * Represents the service specific information for a block node service endpoint.
     */
    public static final class BlockNodeEndpointSchema implements Schema {

        // No instances
        private BlockNodeEndpointSchema() {}

        /**
         * The endpoint APIs that are offered by this Block Node service.
         */
        public static final FieldDefinition ENDPOINT_API = new FieldDefinition("endpoint_api", FieldType.ENUM, true, false, false, 1);

        /**
         * Check to see if this is a valid FieldDefinition for this schema.
         *
         * @param f The field definition to check.
         * @return {@code true} if the is not null and is valid, otherwise {@code false}.
         */
        public static boolean valid(final FieldDefinition f) {
            // Only this nested class's ENDPOINT_API passes. The outer IP_ADDRESS also has number 1
            // but is a different instance.
            return f != null && getField(f.number()) == f;
        }

        /**
         * Get a FieldDefinition by field number
         *
         * @param fieldNumber The field number
         * @return A FieldDefinition or null if not found.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            // Only number 1 is defined, a repeated enum field, and any other number yields null.
            return switch(fieldNumber) {
                case 1 -> ENDPOINT_API;
                default -> null;
            };
        }
    }

    /**
     * Represents the service specific information for a mirror node service endpoint.
     */
    public static final class MirrorNodeEndpointSchema implements Schema {

        // No instances
        private MirrorNodeEndpointSchema() {}

        /**
         * Check to see if this is a valid FieldDefinition for this schema.
         *
         * @param f The field definition to check.
         * @return {@code true} if the is not null and is valid, otherwise {@code false}.
         */
        public static boolean valid(final FieldDefinition f) {
            // getField below never returns a non-null value, so this is false for every argument,
            // null or not.
            return f != null && getField(f.number()) == f;
        }

        /**
         * Get a FieldDefinition by field number
         *
         * @param fieldNumber The field number
         * @return A FieldDefinition or null if not found.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            // No fields are defined, so every number, including 1, maps to null.
            return switch(fieldNumber) {
                default -> null;
            };
        }
    }

    /**
     * Represents the service specific information for a rpc relay service endpoint.
     */
    public static final class RpcRelayEndpointSchema implements Schema {

        // No instances
        private RpcRelayEndpointSchema() {}

        /**
         * Check to see if this is a valid FieldDefinition for this schema.
         *
         * @param f The field definition to check.
         * @return {@code true} if the is not null and is valid, otherwise {@code false}.
         */
        public static boolean valid(final FieldDefinition f) {
            // Always false, since getField below has no case besides the default.
            return f != null && getField(f.number()) == f;
        }

        /**
         * Get a FieldDefinition by field number
         *
         * @param fieldNumber The field number
         * @return A FieldDefinition or null if not found.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            // No fields are defined, so every lookup returns null.
            return switch(fieldNumber) {
                default -> null;
            };
        }
    }

    /**
     * Represents an unspecified service endpoint.
     */
    public static final class GeneralServiceEndpointSchema implements Schema {

        // No instances
        private GeneralServiceEndpointSchema() {}

        /**
         * The description of the endpoint.
         */
        public static final FieldDefinition DESCRIPTION = new FieldDefinition("description", FieldType.STRING, false, false, false, 1);

        /**
         * Check to see if this is a valid FieldDefinition for this schema.
         *
         * @param f The field definition to check.
         * @return {@code true} if the is not null and is valid, otherwise {@code false}.
         */
        public static boolean valid(final FieldDefinition f) {
            // Only this class's DESCRIPTION passes.
            // RegisteredNodeCreateTransactionBodySchema.DESCRIPTION is a different instance at
            // number 2, and number 2 is unmapped here, so it fails either way.
            return f != null && getField(f.number()) == f;
        }

        /**
         * Get a FieldDefinition by field number
         *
         * @param fieldNumber The field number
         * @return A FieldDefinition or null if not found.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            // Number 1 is the only mapping, and other numbers return null.
            return switch(fieldNumber) {
                case 1 -> DESCRIPTION;
                default -> null;
            };
        }
    }

}
