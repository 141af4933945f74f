/*
 * Carries an optional query header and an optional account ID in an immutable record, with
 * protobuf and JSON codec instances and a DEFAULT whose two fields are both null. Each field has
 * accessors that branch on null. The nested Builder gathers values, either directly or from nested
 * builders, before build() creates the record.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Both components are nullable, and the has methods test exactly that, so a null field reads as
 * absent everywhere.
 */
public record GetAccountDetailsQuery(
        @Nullable QueryHeader header,
        @Nullable AccountID accountId) {
    public static final Codec<GetAccountDetailsQuery> PROTOBUF = new GetAccountDetailsQueryProtoCodec();
    public static final JsonCodec<GetAccountDetailsQuery> JSON = new GetAccountDetailsQueryJsonCodec();
    public static final GetAccountDetailsQuery DEFAULT = newBuilder().build();

    public boolean hasHeader() {
        return header != null;
    }

    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    @NonNull
    public QueryHeader headerOrThrow() {
        // Fails with NullPointerException naming the field when header is absent, which is the
        // case on DEFAULT.
        return Objects.requireNonNull(header, "Field header is null");
    }

    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    public boolean hasAccountId() {
        return accountId != null;
    }

    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        // Returns the default whenever accountId is null, for example on DEFAULT or on a record
        // built without setting it.
        return hasAccountId() ? accountId : defaultValue;
    }

    @NonNull
    public AccountID accountIdOrThrow() {
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }

    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountId()) {
            ifPresent.accept(accountId);
        }
    }

    @NonNull
    public Builder copyBuilder() {
        // Hands both current values to a new builder; setters on that builder change only the
        // builder, so a later build() yields a separate record and leaves this one as it was.
        return new Builder(header, accountId);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private QueryHeader header = null;
        private AccountID accountId = null;

        public Builder() {}

        public Builder(final QueryHeader header, final AccountID accountId) {
            this.header = header;
            this.accountId = accountId;
        }

        @NonNull
        public GetAccountDetailsQuery build() {
            return new GetAccountDetailsQuery(header, accountId);
        }

        @NonNull
        public Builder header(@Nullable final QueryHeader newValue) {
            this.header = newValue;
            return this;
        }

        @NonNull
        public Builder header(@NonNull final QueryHeader.Builder newValue) {
            // Stores the result of calling build() on the given builder at this point; passing a
            // null builder throws NullPointerException at that call.
            this.header = newValue.build();
            return this;
        }

        @NonNull
        public Builder accountId(@Nullable final AccountID newValue) {
            this.accountId = newValue;
            return this;
        }

        @NonNull
        public Builder accountId(@NonNull final AccountID.Builder newValue) {
            this.accountId = newValue.build();
            return this;
        }
    }
}
