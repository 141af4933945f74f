package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.scheduled.codec.ScheduleGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleGetInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
* Response when the client sends the node a ScheduleGetInfoQuery.<br/>
* Carries the response header and the information about the schedule.
*/
public record ScheduleGetInfoResponse (
   /**
    * Standard output from all queries.
    */
   @Nullable com.evnovia.hapi.node.base.ResponseHeader header,
   /**
    * The schedule's ID, ledger ID, memo, admin key, signers, creator and payer
    * accounts, scheduled transaction ID, and other data.
    */
   @Nullable ScheduleInfo scheduleInfo
) {
    /** Constant for the protobuf codec */
    public static final Codec<ScheduleGetInfoResponse> PROTOBUF = new ScheduleGetInfoResponseProtoCodec();
    /** Constant for the json codec */
    public static final JsonCodec<ScheduleGetInfoResponse> JSON = new ScheduleGetInfoResponseJsonCodec();
    /** Constant for empty/default instance. Convenience only, the same as invoking newBuilder().build() */
    public static final ScheduleGetInfoResponse DEFAULT = newBuilder().build();

    /**
     * Standard output from all queries.
     * @return true if field is set, otherwise false.
     */
    public boolean hasHeader() {
        // Presence is tracked only by null, with no separate flag. A header set to null through
        // the builder therefore reads as absent.
        return header != null;
    }

    /**
     * Getter for a possible value of field <b>header</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.ResponseHeader headerOrElse(@NonNull com.evnovia.hapi.node.base.ResponseHeader defaultValue) {
        // The default is returned as given and is not checked, so a null default yields null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Getter for field <b>header</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasHeader()} check or use {@link #headerOrElse(com.evnovia.hapi.node.base.ResponseHeader)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.ResponseHeader headerOrThrow() {
        // Throws NullPointerException with a message naming the field when the header is absent.
        // Callers that can see an absent header should test hasHeader or use headerOrElse.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Conditional getter for field <b>header</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifHeader(@NonNull Consumer<com.evnovia.hapi.node.base.ResponseHeader> ifPresent) {
        // The consumer is never called when the header is absent, and nothing tells the caller
        // that it was skipped.
        if (hasHeader()) { ifPresent.accept(header); }
    }

    /**
     * The schedule's ID, ledger ID, memo, admin key, signers, creator and payer
     * accounts, scheduled transaction ID, and other data.
     * @return true if field is set, otherwise false.
     */
    public boolean hasScheduleInfo() {
        // Same null-as-absent rule as the header.
        return scheduleInfo != null;
    }

    /**
     * Getter for a possible value of field <b>scheduleInfo</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public ScheduleInfo scheduleInfoOrElse(@NonNull ScheduleInfo defaultValue) {
        return hasScheduleInfo() ? scheduleInfo : defaultValue;
    }

    /**
     * Getter for field <b>scheduleInfo</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasScheduleInfo()} check or use {@link #scheduleInfoOrElse(ScheduleInfo)} for default value.
     */
    public @NonNull ScheduleInfo scheduleInfoOrThrow() {
        return Objects.requireNonNull(scheduleInfo, "Field scheduleInfo is null");
    }

    /**
     * Conditional getter for field <b>scheduleInfo</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifScheduleInfo(@NonNull Consumer<ScheduleInfo> ifPresent) {
        if (hasScheduleInfo()) { ifPresent.accept(scheduleInfo); }
    }

    /**
     * Return a builder initialized with all the data from this ScheduleGetInfoResponse.
     * @return a new builder
     */
    public Builder copyBuilder() {
        // The builder gets the same field references. Changing or building from it makes a new
        // record and leaves this one as it is.
        return new Builder(
            header,
            scheduleInfo);
    }

    /**
    * Return a new builder instance for this ScheduleGetInfoResponse.
    * @return a new Builder instance
    */
    public static Builder newBuilder() {
        // Both fields start null, so building at once gives a response with neither field set,
        // equal to DEFAULT.
        return new Builder();
    }

    /**
     * Builder for ScheduleGetInfoResponse.
     */
    public static final class Builder {
        private ResponseHeader header = null;
        private ScheduleInfo scheduleInfo = null;

        /** Constructor for ScheduleGetInfoResponse builder. */
        public Builder() {
        }

        /* Constructor for augmented builder. */
        public Builder(ResponseHeader header, ScheduleInfo scheduleInfo){
            this.header = header;
            this.scheduleInfo = scheduleInfo;
        }

        /**
        * Build a ScheduleGetInfoResponse object instance from this builder.
        * @return A new ScheduleGetInfoResponse instance
        */
        public ScheduleGetInfoResponse build() {
            // No field is checked. Each call makes a new record from the current values, so one
            // builder can produce several responses.
            return new ScheduleGetInfoResponse(
                header,
                scheduleInfo);
        }

        /**
         * Standard output from all queries.
         * @param header field value
         * @return builder to continue using
         */
        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Standard output from all queries.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder header(ResponseHeader.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.header = builder.build();
            return this;
        }

        /**
         * The schedule's ID, ledger ID, memo, admin key, signers, creator and payer
         * accounts, scheduled transaction ID, and other data.
         * @param scheduleInfo field value
         * @return builder to continue using
         */
        public Builder scheduleInfo(ScheduleInfo scheduleInfo) {
            this.scheduleInfo = scheduleInfo;
            return this;
        }

        /**
         * The schedule's ID, ledger ID, memo, admin key, signers, creator and payer
         * accounts, scheduled transaction ID, and other data.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder scheduleInfo(ScheduleInfo.Builder builder) {
            // As with the header, the sub-builder is built now and is not tracked afterwards.
            this.scheduleInfo = builder.build();
            return this;
        }
    }
}
