/*
 * Read-only view of a Token protobuf message, shared by the message and its builder so code can
 * read fields from either. Message-typed fields pair a presence check with a value getter and an
 * OrBuilder getter. String fields also give their UTF-8 bytes. Enums give the raw number and the
 * resolved constant.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TokenOrBuilder extends MessageOrBuilder {

    /**
     * Use this to tell an unset id apart from a set one, because the getter returns a default
     * instance when the field is absent.
     */
    boolean hasTokenId();

    TokenID getTokenId();

    TokenIDOrBuilder getTokenIdOrBuilder();

    String getName();

    ByteString getNameBytes();

    String getSymbol();

    ByteString getSymbolBytes();

    int getDecimals();

    long getTotalSupply();

    boolean hasTreasuryAccountId();

    AccountID getTreasuryAccountId();

    AccountIDOrBuilder getTreasuryAccountIdOrBuilder();

    boolean hasAdminKey();

    Key getAdminKey();

    KeyOrBuilder getAdminKeyOrBuilder();

    boolean hasKycKey();

    Key getKycKey();

    KeyOrBuilder getKycKeyOrBuilder();

    boolean hasFreezeKey();

    Key getFreezeKey();

    KeyOrBuilder getFreezeKeyOrBuilder();

    boolean hasWipeKey();

    Key getWipeKey();

    KeyOrBuilder getWipeKeyOrBuilder();

    boolean hasSupplyKey();

    Key getSupplyKey();

    KeyOrBuilder getSupplyKeyOrBuilder();

    boolean hasFeeScheduleKey();

    Key getFeeScheduleKey();

    KeyOrBuilder getFeeScheduleKeyOrBuilder();

    boolean hasPauseKey();

    Key getPauseKey();

    KeyOrBuilder getPauseKeyOrBuilder();

    long getLastUsedSerialNumber();

    boolean getDeleted();

    /**
     * The raw number is kept even when no TokenType constant matches it, so it can hold values the
     * typed getter cannot map.
     */
    int getTokenTypeValue();

    TokenType getTokenType();

    int getSupplyTypeValue();

    TokenSupplyType getSupplyType();

    boolean hasAutoRenewAccountId();

    AccountID getAutoRenewAccountId();

    AccountIDOrBuilder getAutoRenewAccountIdOrBuilder();

    long getAutoRenewSecs();

    long getExpiry();

    String getMemo();

    ByteString getMemoBytes();

    long getMaxSupply();

    boolean getPaused();

    boolean getAccountsFrozenByDefault();

    boolean getAccountsKycGrantedByDefault();

    List<CustomFee> getCustomFeesList();

    /**
     * The index must lie in 0 to getCustomFeesCount() minus one.
     */
    CustomFee getCustomFees(int index);

    int getCustomFeesCount();

    List<? extends CustomFeeOrBuilder> getCustomFeesOrBuilderList();

    CustomFeeOrBuilder getCustomFeesOrBuilder(int index);
}
