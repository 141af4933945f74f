/*
 * Converts PendingAirdropValue records, which have a single amount field, to and from protobuf
 * binary. parse reads tags until the input runs out, reads field 1 as a varint, and keeps or skips
 * unknown fields depending on the strictMode and parseUnknownFields flags. write emits the amount
 * and then any stored unknown fields in the order they were kept. measure and fastEquals both rely
 * on a full parse. As in the other proto codecs, a static counter shared by every parse sizes the
 * unknown-field list from the largest count seen.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.PendingAirdropValue;
import com.evnovia.hapi.node.base.schema.PendingAirdropValueSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Defines the PBJ codec for serializing and deserializing instances of PendingAirdropValue to and
 * from protobuf binary
 */
public final class PendingAirdropValueProtoCodec extends Codec<PendingAirdropValue> {
    /**
     * Shared by all parses and only grows; it becomes the starting capacity of the next
     * unknown-field list.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    @Override
    public @NonNull PendingAirdropValue parse(
        final @NonNull ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth) throws ParseException {
        // With no embedded messages, maxDepth is only checked here and never passed further down.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long amount = 0L;
            List<UnknownField> unknownFields = null;

            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Input that ends right at a tag boundary throws EOFException, and that is
                    // treated as a normal end of the message.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // We've reached the end of the buffer.
                    break;
                }
                final var field = tag >>> 3;
                final var f = PendingAirdropValueSchema.getField(field);
                // Tag 8 is 1 << 3 | 0, which is field 1 as a varint. Field 1 sent with any other
                // wire type falls to default and is rejected as a bad tag.
                switch (tag) {
                    // field 1 (amount), varint
                    case 8 -> {
                        // A repeated field 1 overwrites the earlier value, so the last one wins,
                        // and a missing field leaves the amount at 0.
                        final var value = ProtoParserTools.readUint64(input);
                        amount = value;
                    }
                    default -> {
                        final int wireType = tag & 7;

                        // Field number 0 is invalid, which rejects tags 0 to 7.
                        if (field == 0) {
                            throw new IOException(
                                "Bad protobuf encoding. We read a field value of " + field);
                        }

                        // Wire types 6 and 7 cannot be mapped by ProtoConstants.get.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }

                        // Not in the schema: strict mode throws; otherwise the raw bytes, capped
                        // at 2097152, are either kept for writing back or skipped.
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            }
                            if (parseUnknownFields) {
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Sorted by UnknownField's own ordering, and the shared capacity hint is raised to
                // this list's size if that is larger.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            // unknownFields is still null when none were kept.
            return new PendingAirdropValue(amount, unknownFields);
        } catch (final Exception anyException) {
            // ParseException passes through unwrapped, and every other failure is wrapped, so
            // callers only see ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(
        final @NonNull PendingAirdropValue data,
        final @NonNull WritableSequentialData out) throws IOException {
        // The amount is written before any unknown fields.
        ProtoWriterTools.writeLong(out, PendingAirdropValueSchema.AMOUNT, data.amount(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal; for
                // example, field 5 as a varint gives 40.
                int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Parses the message through and reports how far the position moved, narrowed to int.
     */
    public int measure(final @NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end-start);
    }

    @Override
    public int measureRecord(PendingAirdropValue data){
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
        final @NonNull PendingAirdropValue item,
        final @NonNull ReadableSequentialData input) throws ParseException {
        // Parses the input into a full record and compares it with equals, consuming the input.
        return item.equals(parse(input));
    }

    @Override public PendingAirdropValue getDefaultInstance() {
        return PendingAirdropValue.DEFAULT;
    }
}
