/*
 * Read-only view of the four body fields, shared by the built message and its Builder so callers
 * can read either through one type.
 */
package com.evnovia.hapi.services.auxiliary.tss.legacy;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface TssShareSignatureTransactionBodyOrBuilder extends
                                                        MessageOrBuilder {

    ByteString getRosterHash();

    long getShareIndex();

    ByteString getMessageHash();

    ByteString getShareSignature();

}
