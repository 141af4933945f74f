/*
 * Converts TokenBalances messages between protobuf bytes and objects. parseImpl reads tags in a
 * loop and parses each field-1 length-delimited entry as a nested TokenBalance inside a
 * temporarily narrowed input limit. Every other tag goes to defaultCase, which rejects it, keeps
 * it or skips it. The two writeImpl overloads emit the balance list and then any retained unknown
 * fields, one to a sequential stream and one into a byte array at an offset, while measureRecord
 * takes the size from the record itself. The static capacity hint is shared across all parses and
 * only ever grows.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.base.TokenBalances;
import com.evnovia.hapi.node.base.schema.TokenBalancesSchema;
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

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class extending {@link Codec} to provide parsing, writing and size measurement functionality for
 * {@link TokenBalances} objects.
 */
public final class TokenBalancesProtoCodec extends Codec<TokenBalances> {
    /**
     * Starting capacity for unknown-field lists, shared by every instance of this codec. After a
     * parse that kept unknown fields it is raised to the largest count seen so far, so a message
     * with 3 unknown fields makes later lists start at capacity 3.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Reads until the input has no bytes left or a tag read hits end of stream, collecting
     * balances in arrival order. maxDepth drops by one for each nested TokenBalance, so a value
     * below zero ends the recursion. maxSize caps both the byte length of one nested message and
     * the number of list entries. Failures other than ParseException are wrapped in a
     * ParseException.
     */
    @NonNull
    @Override
    protected final TokenBalances parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Check to see if the depth went too deep
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the immutable empty list, so a message with no balances yields that list.
            // Each add goes through ProtoParserTools.addToList, and its returned list is kept.
            List<TokenBalance> temp_tokenBalances = Collections.emptyList();
            // Stays null unless an unrecognized field is kept, so messages without unknown fields
            // allocate no list.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // The tag varint carries the field number in its upper bits and the wire type
                    // in its low three bits. An end of stream here is a normal end of message, not
                    // an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // I'm ready to stop reading, there are no more bytes
                    break;
                }
                // Extract the field number from the tag
                final int field = tag >>> 3;
                // Used only by defaultCase, to tell an unknown field apart from a known field that
                // arrived with an unexpected wire type.
                final FieldDefinition f = TokenBalancesSchema.getField(field);
                // Switching on the whole tag rather than the field number means field 1 with any
                // wire type other than length-delimited falls through to the default branch.
                switch (tag) {
                    // 0b1010 is 10, which is field 1 shifted left by 3 OR wire type 2
                    // (length-delimited).
                    case 0b1010: { // tokenBalances
                        final TokenBalance value;
                        final int messageLength = input.readVarInt(false);
                        // A zero-length payload becomes the default TokenBalance without calling
                        // the nested parser, and it is still counted against maxSize below.
                        if (messageLength == 0) {
                            value = TokenBalance.DEFAULT;
                        } else {
                            if (messageLength > maxSize) {
                                throw new ParseException("tokenBalances size " + messageLength + " is greater than max "
                                        + maxSize);
                            }
                            // The outer limit and position are saved so the nested parse is fenced
                            // to exactly messageLength bytes. For example, position 20 with length
                            // 15 sets the limit to 35, and the finally block restores the outer
                            // limit even if the nested parse throws.
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // check that we actually have enough bytes to parse
                                // the value
                                if ((startPos + messageLength) > limitBefore) {
                                    // The declared length runs past the bytes actually available;
                                    // the outer catch turns this into a ParseException.
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = TokenBalance.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // Make sure that we skipped all the bytes we expected to skip
                                if (startPos + messageLength != input.position()) {
                                    // The nested parser did not end exactly at the declared
                                    // length, so the framing is inconsistent; this is also wrapped
                                    // by the outer catch.
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                input.limit(limitBefore);
                            }
                        }
                        // The count is checked before adding, so at most maxSize entries are
                        // accepted: with maxSize 2, the third entry throws.
                        if (temp_tokenBalances.size() >= maxSize) {
                            throw new ParseException(
                                    "tokenBalances size %d is greater than max maxSize".formatted(
                                            temp_tokenBalances.size()));
                        }
                        temp_tokenBalances = ProtoParserTools.addToList(temp_tokenBalances, value);
                        break;
                    }
                    default:
                        $unknownFields = defaultCase(
                                tag, field, f, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // Build the final object and return it
            if (temp_tokenBalances instanceof UnmodifiableArrayList ual) {
                // Only an UnmodifiableArrayList needs locking here; the initial empty list is
                // already immutable.
                ual.makeReadOnly();
            }
            if ($unknownFields != null) {
                // Sorted by UnknownField's natural ordering (a null comparator), then the shared
                // capacity hint is raised to this list's size.
                $unknownFields.sort(null);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new TokenBalances(temp_tokenBalances, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions, including the depth and size checks above, pass through unchanged;
            // everything else is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * Handles every tag parseImpl does not match and returns the unknown-field list, which may be
     * newly created, so the caller must reassign its variable. Field 0 and wire types 6–7 are
     * rejected. A field unknown to the schema throws in strict mode, is captured when
     * parseUnknownFields is set, and is otherwise skipped. A known field arriving here is an
     * error.
     */
    private List<UnknownField> defaultCase(
            int tag,
            int field,
            FieldDefinition f,
            boolean strictMode,
            boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            ReadableSequentialData input,
            int maxSize)
            throws ParseException, IOException {
        // The low three bits of the tag; tag 0b1010, for example, gives 2.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        } else if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        } else if (f == null) {
            // since we don't recognize this field, we either keep it or skip over it, but we have to parse it
            // in order to know how many bytes to skip.
            if (strictMode) {
                // Strict mode takes precedence over parseUnknownFields.
                throw new UnknownFieldException(field);
            } else if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // extractField consumes the field's payload, so the next readVarInt in parseImpl
                // starts at the following tag.
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // The schema knows this field number, but the tag matched no case, so its wire type is
            // not the expected one.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes field 1 first and then replays the retained unknown fields, so unknown fields always
     * follow the balances in the output, whatever their original position.
     */
    @Override
    protected final void writeImpl(@NonNull final TokenBalances data, @NonNull final WritableSequentialData out)
            throws IOException {
        // tokenBalances
        ProtoWriterTools.writeMessageList(
                out, TokenBalancesSchema.TOKEN_BALANCES, data.tokenBalances(), TokenBalance.PROTOBUF);
        // Write any unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag from the field number and the wire-type ordinal; field 5 with
                // ordinal 0 gives 40.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Returns the number of bytes written. Each helper returns its own byte count, which is added
     * to the running offset.
     */
    @Override
    protected final int writeImpl(@NonNull final TokenBalances data, @NonNull final byte[] out, final int startOffset) {
        int offset = startOffset;
        // tokenBalances
        offset += ProtoArrayWriterTools.writeMessageList(
                out, offset, TokenBalancesSchema.TOKEN_BALANCES, data.tokenBalances(), TokenBalance.PROTOBUF);
        // Write any unknown fields
        for (final var uf : data.getUnknownFields()) {
            final int tag = uf.field() << 3 | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(out, offset, tag);
            offset += uf.bytes().writeTo(out, offset);
        }
        return (offset - startOffset);
    }

    @Override
    public int measureRecord(TokenBalances data) {
        // Size comes from the record rather than from walking the fields here.
        return data.protobufSize();
    }

    @Override
    public TokenBalances getDefaultInstance() {
        return TokenBalances.DEFAULT;
    }
}
