/*
 * Reads and writes ServerStatusRequest in protobuf wire format; the message holds nothing but
 * unknown fields. parse loops over tags until input is exhausted, and each field unknown to the
 * schema is thrown on, collected or skipped according to strictMode and parseUnknownFields. write
 * sends the collected fields back out in their sorted order. measure and fastEquals are built on
 * parse and so advance the input exactly as it does.
 */
package org.selvenix.block.api.codec;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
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

import org.selvenix.block.api.ServerStatusRequest;
import org.selvenix.block.api.schema.ServerStatusRequestSchema;

/**
 * Fast Protocol Buffers codec for {@link ServerStatusRequest} model object.
 */
public final class ServerStatusRequestProtoCodec extends Codec<ServerStatusRequest> {
    /**
     * One static counter for all parses: each new unknown-field list is sized to the largest count
     * seen so far, so similar messages avoid growing it again.
     */
    private static int initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ServerStatusRequest parse(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            List<UnknownField> unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of data while reading a tag is treated as the normal end of the
                    // message rather than an error.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break; // we are done reading
                }
                // A tag packs the field number above three wire type bits; tag 26 splits into
                // field 3 and wire type 2.
                final int field = tag >>> 3;
                final FieldDefinition f = ServerStatusRequestSchema.getField(field);
                // With only a default branch, each tag goes through the same checks below.
                switch (tag) {
                    default -> {
                        // unknown field encountered
                        final int wireType = tag & 7;
                        // Field 0 is invalid in protobuf; tags 1 through 7 all decode to it and
                        // are rejected.
                        if (field == 0) {
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 get past this check and on to ProtoConstants.get.
                        if (wireType > 5) {
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        if (f == null) {
                            if (strictMode) {
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // Created on first need, so the list stays null when nothing is
                                // collected.
                                if (unknownFields == null) {
                                    unknownFields = new ArrayList<>(initialSizeOfUnknownFieldsArray);
                                }
                                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // A field number known to the schema has no matching case, so it ends
                            // up reported as a bad tag.
                            throw new IOException("Bad tag [" + tag +"], field [" + field + "] wireType [" + wireType + "]");
                        }
                    }
                }
            }
            if (unknownFields != null) {
                // Sorting makes write's output order independent of arrival order; equal entries
                // keep their relative order since the sort is stable.
                Collections.sort(unknownFields);
                initialSizeOfUnknownFieldsArray = Math.max(initialSizeOfUnknownFieldsArray, unknownFields.size());
            }
            return new ServerStatusRequest(unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged; anything else, including the
            // IOExceptions above, is wrapped in one.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            } else {
                throw new ParseException(anyException);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(@NonNull final ServerStatusRequest data, @NonNull final WritableSequentialData out) throws IOException {
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Joins field number and wire type ordinal into one tag, the inverse of the split
                // in parse: field 5 with ordinal 0 gives 5 << 3 | 0 = 40.
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The collected bytes follow the tag directly, with no extra length or marker
                // written here.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // Size comes from parsing and subtracting positions, which leaves the input advanced past
        // the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(ServerStatusRequest data) {
        // Reads the size from the record instead of parsing anything.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean fastEquals(@NonNull final ServerStatusRequest item, @NonNull final ReadableSequentialData input) throws ParseException {
        // Fully decodes the input and compares by equals, advancing the input just as parse would.
        return item.equals(parse(input));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ServerStatusRequest getDefaultInstance() {
        return ServerStatusRequest.DEFAULT;
    }
}
