package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDQueryJsonCodec;
import com.evnovia.hapi.node.contract.codec.GetBySolidityIDQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A query to look up a contract by its Solidity ID.
 *
 * @param header
 * - The query header.
 * @param solidityID
 * - The Solidity ID to look up.
 */
public record GetBySolidityIDQuery(@Nullable QueryHeader header, String solidityID) {
    /**
    * A PBJ codec for serializing object in protobuf format.
    */
    public static final Codec<GetBySolidityIDQuery> PROTOBUF = new GetBySolidityIDQueryProtoCodec();

    /**
     * A JSON codec for serializing object to and from JSON.
     */
    public static final JsonCodec<GetBySolidityIDQuery> JSON = new GetBySolidityIDQueryJsonCodec();

    /**
     * A null header and an empty solidityID, from the builder's starting values.
     */
    public static final GetBySolidityIDQuery DEFAULT = newBuilder().build();

    /**
     * Convenience method to check if the {@code header} field is non-null.
     * @return true if and only if the field contains a value.
     */
    public boolean hasHeader() {
       // Only header is optional; solidityID has no has-method and is not null-checked.
       return (this.header != null);
    }

    /**
     * Accessor method for the {@code header} field.
     * <p>
     * If {@link #hasHeader} returns true, then this getter returns the
     * value. Otherwise, it returns the supplied default value.
     *
     * @param defaultValue The value to use if {@code header}
     * has no value set.
     * @return The value of the {@code header} field if it has a value,
     * or the supplied value if no value is set.
     */
    public QueryHeader headerOrElse(@NonNull QueryHeader defaultValue) {
       // The default is returned as given and is not checked for null here.
       return hasHeader() ? header : defaultValue;
    }

    /**
     * Accessor method for the {@code header} field.
     * <p>
     * If {@link #hasHeader} returns true, then this getter returns the
     * value. Otherwise, it throws a {@link NullPointerException}.
     *
     * @return The value of the {@code header} field.
     */
    @NonNull
    public QueryHeader headerOrThrow() {
       return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Conditional execution method based on the presence of the {@code header} field.
     * If the field has a non-null value, the behavior defined in {@code ifPresent} is
     * executed with that value. Otherwise, no action is performed.
     *
     * @param ifPresent A behavioral definition for the case where {@code header}
     * has a non-null value.
     */
    public void ifHeader(@NonNull Consumer<QueryHeader> ifPresent) {
       if (hasHeader()) {
          ifPresent.accept(header);
       }
    }

    /**
     * Create a {@link Builder} initialized with the
     * field values of this {@link GetBySolidityIDQuery}.
     *
     * @return A {@link Builder} initialized from this {@link GetBySolidityIDQuery}
     */
    public Builder copyBuilder() {
        return new Builder(
            header,
            solidityID);
    }

    /**
     * Create a new {@link Builder} for creating instances of this immutable object.
     *
     * @return A new builder for {@link GetBySolidityIDQuery} objects.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for immutable {@link GetBySolidityIDQuery} objects.
     */
    public static final class Builder {
        private QueryHeader header = null;
        /**
         * Starts as an empty string rather than null, so a default-built query returns a non-null
         * solidityID.
         */
        private String solidityID = "";

        /**
         * Create an empty {@link Builder}.
         */
        public Builder() {}

        /**
         * Create a {@link Builder} pre-populated with values from an existing
         * {@link GetBySolidityIDQuery}.
         *
         * @param header pre-populated value field from an existing {@link GetBySolidityIDQuery}
         * object.
         * @param solidityID pre-populated value field from an existing {@link GetBySolidityIDQuery}
         * object.
         */
        public Builder(
                final QueryHeader header,
                final String solidityID
        ) {
            // No checks; null for either field passes straight into the record.
            this.header = header;
            this.solidityID = solidityID;
        }

        /**
        * Build a {@link GetBySolidityIDQuery} object from the field values
        * provided to this {@link Builder}.
        *
        * @return A new {@link GetBySolidityIDQuery} object
        */
        public GetBySolidityIDQuery build() {
            // Creates a new record on every call, so the builder can be reused.
            return new GetBySolidityIDQuery(
                header,
                solidityID);
        }


        /**
         * Sets the header field value of this {@link GetBySolidityIDQuery} object.
         * @param header the value to set.
         * @return This builder.
         */
        public Builder header(QueryHeader header) {
            this.header = header;
            return this;
        }


        /**
         * Sets the header field value of this {@link GetBySolidityIDQuery} object.
         * @param builder A builder representing the header value to set.
         * @return This builder.
         */
        public Builder header(QueryHeader.Builder builder) {
            // Built at call time, so later changes to the nested builder are not seen; a null
            // builder throws.
            this.header = builder.build();
            return this;
        }

        /**
         * Sets the solidityID field value of this {@link GetBySolidityIDQuery} object.
         * @param solidityID the value to set.
         * @return This builder.
         */
        public Builder solidityID(String solidityID) {
            // Null is accepted and overrides the empty-string default.
            this.solidityID = solidityID;
            return this;
        }
    } // End of Builder Class
}
