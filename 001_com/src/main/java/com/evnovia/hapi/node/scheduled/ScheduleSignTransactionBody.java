package com.evnovia.hapi.node.scheduled;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.scheduled.codec.ScheduleSignTransactionBodyJsonCodec;
import com.evnovia.hapi.node.scheduled.codec.ScheduleSignTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
* The body of a transaction that signs a schedule.
*/
public record ScheduleSignTransactionBody (
   /**
    * The ID of the schedule to sign.
    */
   @Nullable com.evnovia.hapi.node.base.ScheduleID scheduleID
) {
    /** Constant for the protobuf codec */
    public static final Codec<ScheduleSignTransactionBody> PROTOBUF = new ScheduleSignTransactionBodyProtoCodec();
    /** Constant for the json codec */
    public static final JsonCodec<ScheduleSignTransactionBody> JSON = new ScheduleSignTransactionBodyJsonCodec();
    /** Constant for empty/default instance. Convenience only, the same as invoking newBuilder().build() */
    public static final ScheduleSignTransactionBody DEFAULT = newBuilder().build();

    /**
     * The ID of the schedule to sign.
     * @return true if field is set, otherwise false.
     */
    public boolean hasScheduleID() {
        // Presence is only the null check, so a null ID set through the builder reads as absent.
        return scheduleID != null;
    }

    /**
     * Getter for a possible value of field <b>scheduleID</b>.
     * @return field value if set, otherwise {@code defaultValue} is returned.
     */
    public com.evnovia.hapi.node.base.ScheduleID scheduleIDOrElse(@NonNull com.evnovia.hapi.node.base.ScheduleID defaultValue) {
        // The default is returned as given and is not checked, so a null default yields null.
        return hasScheduleID() ? scheduleID : defaultValue;
    }

    /**
     * Getter for field <b>scheduleID</b>.
     * @return the set value. If no value was set, a {@link NullPointerException} will be thrown.
     * @throws NullPointerException when value not set; include {@link #hasScheduleID()} check or use {@link #scheduleIDOrElse(com.evnovia.hapi.node.base.ScheduleID)} for default value.
     */
    public @NonNull com.evnovia.hapi.node.base.ScheduleID scheduleIDOrThrow() {
        // Throws NullPointerException with a message naming the field when the ID is absent.
        return Objects.requireNonNull(scheduleID, "Field scheduleID is null");
    }

    /**
     * Conditional getter for field <b>scheduleID</b>.
     * This functional-style getter is safer than other methods, because it is only applied when the field is present.
     * @param ifPresent a function block to run when the field is present
     */
    public void ifScheduleID(@NonNull Consumer<com.evnovia.hapi.node.base.ScheduleID> ifPresent) {
        // The consumer is never called when the ID is absent.
        if (hasScheduleID()) { ifPresent.accept(scheduleID); }
    }

    /**
     * Return a builder initialized with all the data from this ScheduleSignTransactionBody.
     * @return a new builder
     */
    public Builder copyBuilder() {
        // The new builder holds the same ID reference. Later builder calls do not change this
        // record.
        return new Builder(
            scheduleID);
    }

    /**
    * Return a new builder instance for this ScheduleSignTransactionBody.
    * @return a new Builder instance
    */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder for ScheduleSignTransactionBody.
     */
    public static final class Builder {
        /**
         * Starts null, so building without setting an ID gives a body equal to DEFAULT, with no
         * schedule ID.
         */
        private ScheduleID scheduleID = null;

        /** Constructor for ScheduleSignTransactionBody builder. */
        public Builder() {
        }

        /* Constructor for augmented builder. */
        public Builder(ScheduleID scheduleID){
            this.scheduleID = scheduleID;
        }

        /**
        * Build a ScheduleSignTransactionBody object instance from this builder.
        * @return A new ScheduleSignTransactionBody instance
        */
        public ScheduleSignTransactionBody build() {
            // Nothing checks that an ID was set, so a body without one can be built.
            return new ScheduleSignTransactionBody(
                scheduleID);
        }

        /**
         * The ID of the schedule to sign.
         * @param scheduleID field value
         * @return builder to continue using
         */
        public Builder scheduleID(ScheduleID scheduleID) {
            this.scheduleID = scheduleID;
            return this;
        }

        /**
         * The ID of the schedule to sign.
         * @param builder The builder to build the sub value.
         * @return builder to continue using
         */
        public Builder scheduleID(ScheduleID.Builder builder) {
            // The sub-builder is built at once, so later changes to it are not seen here.
            this.scheduleID = builder.build();
            return this;
        }
    }
}
