/*
 * Converts a FeeExemptKeyList, a record holding one repeated Key field, to and from protobuf wire
 * bytes. parse gathers each field-1 entry into a list, in wire order. Each Key is decoded by
 * Key.PROTOBUF.parse under a read limit equal to its declared length and at one less depth. The
 * finished list is then wrapped in a new FeeExemptKeyList. write emits the list through
 * writeMessageList, while measure and fastEquals both rely on a full parse.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.transaction.FeeExemptKeyList;
import com.evnovia.hapi.node.transaction.schema.FeeExemptKeyListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.Collections;
import java.util.List;

public final class FeeExemptKeyListProtoCodec implements Codec<FeeExemptKeyList> {
    /**
     * {@inheritDoc}
     */
    @Override
    public @NonNull FeeExemptKeyList parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each Key is parsed with maxDepth - 1, so a value that is already negative here means the
        // nesting is too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Starts as the immutable empty list, so input with no keys gives an empty list rather
            // than null. Each addition must keep the list that addToList returns.
            List<Key> keys = Collections.emptyList();
            while (input.hasRemaining()) {
                final int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // we reached the end of the object inside the message
                    break;
                }
                final int field = tag >>> 3;
                final FieldDefinition f = FeeExemptKeyListSchema.getField(field);
                switch (tag) {
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Every time it appears, one
                    // more Key is appended.
                    case 10 -> {
                        final int messageLength = input.readVarInt(false);
                        final Key value;
                        // An empty entry is kept in the list as Key.DEFAULT rather than dropped.
                        if (messageLength == 0) {
                            value = Key.DEFAULT;
                        } else {
                            if (messageLength > 2097152) {
                                throw new ParseException("keys size " + messageLength + " is greater than max 2097152");
                            }
                            // bound reads to the nested message's length
                            final long limitBefore = input.limit();
                            final long startPos = input.position();
                            try {
                                // The declared length must fit within the bytes left under the
                                // current limit. For example, position 40 with length 30 against a
                                // limit of 60 fails here.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(startPos + messageLength);
                                value = Key.PROTOBUF.parse(input, strictMode, maxDepth - 1);
                                // The Key parse must end exactly at the declared end. If it stops
                                // short, the entry is rejected.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The outer limit is restored even when the Key parse throws, so
                                // the outer loop keeps its own bound.
                                input.limit(limitBefore);
                            }
                        }

                        // Checked before the add, so at most 2097152 keys are accepted and the
                        // next entry after that throws.
                        if (keys.size() >= 2097152) {
                            throw new ParseException("keys size %d is greater than max 2097152".formatted(keys.size()));
                        }
                        keys = ProtoParserTools.addToList(keys, value);
                    }
                    // Any other tag comes here. Field 0 and wire types 6 or 7 are errors, unknown
                    // fields are skipped or rejected depending on strictMode, and a known field
                    // with the wrong wire type, such as tag 8, raises the bad-tag error.
                    default -> {
                        final int wireType = tag & 7;
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else {
                                // skip the unknown field
                                ProtoParserTools.skipField(
                                        input, ProtoConstants.get(wireType),
                                        2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            return new FeeExemptKeyList(keys);
        } catch (Exception anyException) {
            // Failures other than ParseException are wrapped, so callers only ever see
            // ParseException.
            if(anyException instanceof ParseException pe) {
                throw pe;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final FeeExemptKeyList data, @NonNull final WritableSequentialData out) throws IOException {
        // Writes every key as its own field-1 entry, which is the form parse gathers back into the
        // list.
        ProtoWriterTools.writeMessageList(out, FeeExemptKeyListSchema.KEYS, data.keys(), Key.PROTOBUF); // write repeated message
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The byte count is how far a full parse advances the position, narrowed to int.
        long start = input.position();
        parse(input);
        long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(FeeExemptKeyList data) {
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final FeeExemptKeyList item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Equality needs a full decode of the input, and bad input throws instead of returning
        // false.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FeeExemptKeyList getDefaultInstance() {
        return FeeExemptKeyList.DEFAULT;
    }
}
