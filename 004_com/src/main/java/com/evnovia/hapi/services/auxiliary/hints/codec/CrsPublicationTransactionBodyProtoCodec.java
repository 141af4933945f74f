/*
 * Converts a CRS publication transaction body to and from protobuf wire bytes. parse reads the
 * input tag by tag and keeps the new CRS bytes (field 1) and proof bytes (field 2) in locals that
 * start empty, then builds the record once the input is used up. write emits the same two fields
 * in field-number order. measure and fastEquals both call parse, so they consume the input exactly
 * as a full decode does. The codec holds no fields, so calls share no state.
 */
package com.evnovia.hapi.services.auxiliary.hints.codec;

import com.evnovia.hapi.services.auxiliary.hints.CrsPublicationTransactionBody;
import com.evnovia.hapi.services.auxiliary.hints.schema.CrsPublicationTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;

public final class CrsPublicationTransactionBodyProtoCodec implements Codec<CrsPublicationTransactionBody> {
    @NonNull
    @Override
    public CrsPublicationTransactionBody parse(
            @NonNull final ReadableSequentialData input, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // A negative depth budget is rejected before any byte is read, so the input position is
        // unchanged when this ParseException is thrown.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");

        try {
            // Create a place to hold the partially constructed fields.
            Bytes temp_new_crs = Bytes.EMPTY;
            Bytes temp_proof = Bytes.EMPTY;
            // Fields may arrive in any order and more than once; each later occurrence overwrites
            // the earlier value, and an absent field keeps Bytes.EMPTY.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // An EOFException while reading a tag ends the loop instead of failing, so
                    // input that stops at a tag boundary yields the fields read so far.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }
                // A tag packs field << 3 | wireType; shifting right by 3 drops the wire type, so
                // tag 10 gives field 1.
                final int field = tag >>> 3;
                // read the field definition for the field indicated by tagType.
                final var f = CrsPublicationTransactionBodySchema.getField(field);

                // Matching the whole tag rather than the field number accepts a field only with
                // its expected wire type: 10 is field 1 and 18 is field 2, both with wire type 2
                // (length-delimited).
                switch (tag) {
                    case (10) -> {
                        // parse Bytes new_crs from field#1 of type WIRE_DELIMITED
                        final Bytes value;

                        // readBytes takes the length prefix and refuses payloads longer than
                        // 2097152 bytes.
                        value = ProtoParserTools.readBytes(input, 2097152);

                        temp_new_crs = value;
                    }
                    case (18) -> {
                        // parse Bytes proof from field#2 of type WIRE_DELIMITED
                        final Bytes value;

                        value = ProtoParserTools.readBytes(input, 2097152);

                        temp_proof = value;
                    }

                    // Handles unknown field numbers and known fields sent with an unexpected wire
                    // type. For example, tag 8 is field 1 with wire type 0; if the schema knows
                    // field 1, that tag ends in the "Bad tag" error instead of being skipped.
                    default -> {
                        final int wireType = tag & 7;
                        // Field number 0 is not a valid protobuf field, so a tag below 8 cannot
                        // start a field.
                        if (field == 0)
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        // Only wire types 0 to 5 are defined, and skipField needs a known wire
                        // type to know how many bytes to pass over.
                        if (wireType > 5)
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        if (f == null) { // If the field is not defined and unknown field handling is strict, then
                            if (strictMode) throw new UnknownFieldException(field);
                            // In lenient mode the unknown field's payload is skipped by wire type,
                            // so parsing resumes at the next tag.
                            ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152); // skip unknown field
                        } else {
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType ["
                                    + wireType + "]");
                        }
                    }
                }
            }
            // Build the final object and return it

            return new CrsPublicationTransactionBody(temp_new_crs, temp_proof);
        } catch (final Exception anyException) {
            // Wrap anything that isn't already a ParseException.
            if (anyException instanceof ParseException parseException) {
                // Let this one propagate up. This doesn't prevent us from checking for ParseException specifically
                // in the try.
                throw parseException;
            }
            // Any other exception, including the IOExceptions thrown above, is wrapped so that
            // callers only have to handle ParseException.
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull final CrsPublicationTransactionBody data, @NonNull final WritableSequentialData out)
            throws IOException {
        // new_crs in field 1 of type WIRE_DELIMITED
        ProtoWriterTools.writeBytes(out, CrsPublicationTransactionBodySchema.NEW_CRS, data.newCrs(), true);
        // proof in field 2 of type WIRE_DELIMITED
        ProtoWriterTools.writeBytes(out, CrsPublicationTransactionBodySchema.PROOF, data.proof(), true);
    }

    /**
     * Parses the message only to learn its encoded length, returned as the position difference;
     * the input is left just after the message.
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    @Override
    public int measureRecord(CrsPublicationTransactionBody data) {
        return data.protobufSize();
    }

    @Override
    public boolean fastEquals(
            @NonNull final CrsPublicationTransactionBody item, @NonNull final ReadableSequentialData input)
            throws ParseException {
        // Decodes the whole input and compares with equals, so it costs a full parse and advances
        // the input.
        return item.equals(parse(input));
    }

    @Override
    public CrsPublicationTransactionBody getDefaultInstance() {
        return CrsPublicationTransactionBody.DEFAULT;
    }
}
