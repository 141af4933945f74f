package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.CryptoAllowance;
import com.evnovia.hapi.node.token.CryptoApproveAllowanceTransactionBody;
import com.evnovia.hapi.node.token.NftAllowance;
import com.evnovia.hapi.node.token.TokenAllowance;
import com.evnovia.hapi.node.token.schema.CryptoApproveAllowanceTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CryptoApproveAllowanceTransactionBodyProtoCodec extends Codec<CryptoApproveAllowanceTransactionBody> {
    /** Tracks an appropriate allowance for the initial size of an unknown fields array to prevent resizing */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse bytes into data.
     *
     * @param input The bytes input to be parsed
     * @param strictMode In strict mode any unknown fields should cause a failure. This allows us to use these parsers
     *                   for strict HAPI parsing.
     * @param parseUnknownFields if false, then skip unknown fields, if true add them to the result
     * @param depth How deep into parsing nested fields are we.
     * @return The parsed object. Never null.
     * @throws ParseException If there was a failure parsing due to incorrect structured data.
     */
    @Override
    @NonNull
    protected final CryptoApproveAllowanceTransactionBody parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize) throws ParseException {
        // Each nested message is parsed with depth - 1, so a negative depth means the nesting
        // limit was passed.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<CryptoAllowance> cryptoAllowances = Collections.emptyList();
            List<NftAllowance> nftAllowances = Collections.emptyList();
            List<TokenAllowance> tokenAllowances = Collections.emptyList();
            @Nullable List<UnknownField> unknownFields = null;
            while(input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of bytes while reading a tag just ends the message. Absent
                    // fields keep their empty lists.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) { // NOSONAR
                    break; // This is fine as not all fields are required
                }
                // Unsigned shift drops the three wire-type bits, for example 26 >>> 3 = 3.
                final int field = tag >>> 3;
                final FieldDefinition f = CryptoApproveAllowanceTransactionBodySchema.getField(field);
                // The switch matches the whole tag, not the field number. 10, 18 and 26 are fields
                // 1, 2 and 3 with wire type 2, for example (3 << 3) | 2 = 26. A known field that
                // arrives with any other wire type falls to the default branch and is rejected
                // there.
                switch(tag) {
                    case 10 -> {
                        // parse cryptoAllowances message from input bytes
                        final int messageSize = input.readVarInt(false);
                        final CryptoAllowance value;
                        // A zero-length message is the default instance and needs no limit change.
                        if (messageSize == 0) {
                            value = CryptoAllowance.DEFAULT;
                        } else {
                            // Make sure message is not larger than maxSize
                            if (messageSize > maxSize) {
                                throw new ParseException("cryptoAllowances size "+messageSize+" is greater than max "+maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // The message must fit inside the current limit before the limit
                                // is narrowed. Otherwise the nested parse could read bytes that
                                // belong to an enclosing message.
                                if (startPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this message.
                                input.limit(startPos + messageSize);
                                value = CryptoAllowance.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1,
                                        maxSize);
                                // The nested parse must consume exactly messageSize bytes.
                                // Stopping short leaves bytes that would be misread as the next
                                // tag.
                                if (startPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the nested parse throws.
                                input.limit(oldLimit);
                            }
                        }
                        // Make sure message is not larger than maxSize
                        if(cryptoAllowances.size() >= maxSize) {
                            throw new ParseException("cryptoAllowances size %d is greater than max maxSize".formatted(cryptoAllowances.size()));
                        }
                        // The returned list replaces the local, since the initial
                        // Collections.emptyList() cannot be added to.
                        cryptoAllowances = ProtoParserTools.addToList(cryptoAllowances,value);
                    }
                    case 18 -> {
                        // parse nftAllowances message from input bytes
                        final int messageSize = input.readVarInt(false);
                        final NftAllowance value;
                        if (messageSize == 0) {
                            value = NftAllowance.DEFAULT;
                        } else {
                            // Make sure message is not larger than maxSize
                            if (messageSize > maxSize) {
                                throw new ParseException("nftAllowances size "+messageSize+" is greater than max "+maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageSize);
                                value = NftAllowance.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Make sure message is not larger than maxSize
                        if(nftAllowances.size() >= maxSize) {
                            throw new ParseException("nftAllowances size %d is greater than max maxSize".formatted(nftAllowances.size()));
                        }
                        nftAllowances = ProtoParserTools.addToList(nftAllowances,value);
                    }
                    case 26 -> {
                        // parse tokenAllowances message from input bytes
                        final int messageSize = input.readVarInt(false);
                        final TokenAllowance value;
                        if (messageSize == 0) {
                            value = TokenAllowance.DEFAULT;
                        } else {
                            // Make sure message is not larger than maxSize
                            if (messageSize > maxSize) {
                                throw new ParseException("tokenAllowances size "+messageSize+" is greater than max "+maxSize);
                            }
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                if (startPos + messageSize > oldLimit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageSize);
                                value = TokenAllowance.PROTOBUF.parse(input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (startPos + messageSize != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(oldLimit);
                            }
                        }
                        // Make sure message is not larger than maxSize
                        if(tokenAllowances.size() >= maxSize) {
                            throw new ParseException("tokenAllowances size %d is greater than max maxSize".formatted(tokenAllowances.size()));
                        }
                        tokenAllowances = ProtoParserTools.addToList(tokenAllowances,value);
                    }
                    default -> {
                        unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                                 unknownFields, input, maxSize);
                    }
                }
            }
            // Lists are sealed only after all repeated entries have been appended. An empty list
            // is still the immutable Collections.emptyList().
            if (cryptoAllowances instanceof UnmodifiableArrayList cryptoAllowancesList) {
                cryptoAllowancesList.makeReadOnly();
            }
            if (nftAllowances instanceof UnmodifiableArrayList nftAllowancesList) {
                nftAllowancesList.makeReadOnly();
            }
            if (tokenAllowances instanceof UnmodifiableArrayList tokenAllowancesList) {
                tokenAllowancesList.makeReadOnly();
            }
            // sort unknown fields if we have them
            if (unknownFields != null) {
                // Unknown fields are sorted so that writing them back has a stable order.
                Collections.sort(unknownFields);
                // This static hint only grows. It is shared by every parse that goes through this
                // class.
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new CryptoApproveAllowanceTransactionBody(
                    cryptoAllowances,
                    nftAllowances,
                    tokenAllowances,
                    unknownFields
            );
        } catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped a second time. Any other
            // exception is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * The checks run in this order. Field number 0 is invalid, and wire types above 5 are
     * rejected. An unknown field number fails in strict mode; otherwise it is kept or skipped. A
     * known field number reaching here had an unexpected wire type and is an error.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> unknownFields,
            ReadableSequentialData input,
            int maxSize) throws ParseException, IOException {
        // The low three bits hold the wire type, for example 26 & 7 = 2.
        final int wireType = tag & 7;
        if (field == 0){
            throw new IOException("Bad protobuf encoding. We read a field value of "+field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        } else if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // ok handle unknown field
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    // The list is created only when the first unknown field is kept. Its starting
                    // capacity is the largest count seen so far.
                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                }
                unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return unknownFields;
    }

    /**
     * Write the contents of this POJO object to the output.
     *
     * @param data The data item to write to the output.
     * @param out The output to write to.
     */
    @Override
    protected final void writeImpl(
            @NonNull final CryptoApproveAllowanceTransactionBody data,
            @NonNull final WritableSequentialData out) throws IOException {
        // write field: cryptoAllowances
        ProtoWriterTools.writeMessageList(
                out,
                CryptoApproveAllowanceTransactionBodySchema.CRYPTO_ALLOWANCES,
                data.cryptoAllowances(),
                CryptoAllowance.PROTOBUF);
        // write field: nftAllowances
        ProtoWriterTools.writeMessageList(
                out,
                CryptoApproveAllowanceTransactionBodySchema.NFT_ALLOWANCES,
                data.nftAllowances(),
                NftAllowance.PROTOBUF);
        // write field: tokenAllowances
        ProtoWriterTools.writeMessageList(
                out,
                CryptoApproveAllowanceTransactionBodySchema.TOKEN_ALLOWANCES,
                data.tokenAllowances(),
                TokenAllowance.PROTOBUF);
        // Unknown fields follow all known fields, in the sorted order set during parsing.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach( uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal, for
                // example field 5 with ordinal 2 gives (5 << 3) | 2 = 42. This round-trips only
                // while ordinals equal the wire-type numbers passed to ProtoConstants.get during
                // parsing.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes were captured after the tag when parsing, so only the tag is
                // written again here.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the contents of this POJO object to the output.
     *
     * @param data The data item to write to the output.
     * @param output The byte array to write to.
     * @param startOffset the offset in {@code output} to write from
     * @return the number of bytes written
     */
    @Override
    protected final int writeImpl(
            @NonNull final CryptoApproveAllowanceTransactionBody data,
            @NonNull final byte[] output,
            final int startOffset) {
        int offset = startOffset;
        // write field: cryptoAllowances
        offset += ProtoArrayWriterTools.writeMessageList(output, offset,
                CryptoApproveAllowanceTransactionBodySchema.CRYPTO_ALLOWANCES,
                data.cryptoAllowances(),
                CryptoAllowance.PROTOBUF);
        // write field: nftAllowances
        offset += ProtoArrayWriterTools.writeMessageList(output, offset,
                CryptoApproveAllowanceTransactionBodySchema.NFT_ALLOWANCES,
                data.nftAllowances(),
                NftAllowance.PROTOBUF);
        // write field: tokenAllowances
        offset += ProtoArrayWriterTools.writeMessageList(output, offset,
                CryptoApproveAllowanceTransactionBodySchema.TOKEN_ALLOWANCES,
                data.tokenAllowances(),
                TokenAllowance.PROTOBUF);
        // write out unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            // The tag is built the same way as in the stream writer, so both outputs are
            // byte-identical.
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // The result is the number of bytes written, not the final offset.
        return offset - startOffset;
    }

    /**
     * Returns the number of bytes of this data element in protobuf format, used by parent object when computing the
     * length of an object field to include this object
     *
     * @param data The data item to check the protobuf measureRecord of.
     * @return The size of the protobuf measureRecord in bytes.
     */
    @Override
    public int measureRecord(CryptoApproveAllowanceTransactionBody data) {
        // The size comes from the record itself, so it has to agree with what writeImpl emits.
        return data.protobufSize();
    }

    /**
     * Returns an instance of the default value of this data element, used when parsing if field is missing to construct
     * the object
     */
    @Override
    public CryptoApproveAllowanceTransactionBody getDefaultInstance() {
        return CryptoApproveAllowanceTransactionBody.DEFAULT;
    }
}
