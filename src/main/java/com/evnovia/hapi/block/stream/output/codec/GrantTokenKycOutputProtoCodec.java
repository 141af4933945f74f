package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.GrantTokenKycOutput;
import com.evnovia.hapi.block.stream.output.schema.GrantTokenKycOutputSchema;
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

/**
 * Protobuf Codec for the {@link GrantTokenKycOutput} model object. Delegates to the schema for defining the various
 * pieces of data.
 *
 */
public final class GrantTokenKycOutputProtoCodec extends Codec<GrantTokenKycOutput> {

    /**
     * Shared by every parse call because it is static. It only grows (see below), so each new
     * unknown-field list starts at the largest count seen so far.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
    * Reads, parses and returns the data for GrantTokenKycOutput
    * @param input The data source to parse. Cannot be null.
    * @param strictMode whether to enable strict mode
    * @param parseUnknownFields whether unknown fields should be parsed
    * @param maxDepth the max depth to recursively parse
    * @return A parsed instance of GrantTokenKycOutput
    * @throws ParseException if parsing fails
    */
    @Override
    @NonNull
    public GrantTokenKycOutput parse(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        boolean parseUnknownFields,
        final int maxDepth)
        throws ParseException {
        // Checked before any byte is read, so a message nested deeper than allowed fails without
        // consuming input.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // No fields were found
            List<UnknownField> $unknownFields = null;
            // Loop through all the fields in the input stream until EOF
            while (input.hasRemaining()) {
                // Read the tag value
                final int tag;
                try {
                    // Tags are plain unsigned varints, so no zigzag decoding is applied. Running
                    // out of bytes mid-tag ends the loop instead of failing the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // If we reach the end of the input stream, we can stop parsing
                    break;
                }
                // Break up the tag into the field number and wire type
                int field = tag >>> 3;
                // Get the field definition for this field number
                FieldDefinition f = GrantTokenKycOutputSchema.getField(field);
                // Process the field based on the tag
                switch (tag) {
                        // Handle unknown fields
                    default: {
                        // Lets make sure we have a valid field
                        final int wireType = tag & 7;
                        // The low three bits of the tag are the wire type and the rest is the
                        // field number. For example, tag 26 gives field 3 and wire type 2. Field
                        // number 0 is never valid in protobuf.
                        if (field == 0) {
                            // We read a field with a `0` field number, which is not allowed
                            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
                        }
                        // Only wire types 0 to 5 exist, so 6 and 7 are rejected before being
                        // looked up in ProtoConstants.
                        if (wireType > 5) {
                            // We read a field with an invalid wire type, which is not allowed
                            throw new IOException("Cannot understand wire_type of " + wireType);
                        }
                        // A null definition means the schema does not know this number. Strict
                        // mode rejects it. Otherwise the field is either kept for rewriting or
                        // skipped, both with the same limit argument. A known number that reaches
                        // this point fails, since no case accepted its tag.
                        if (f == null) {
                            // If we are parsing non-strict (the default), then we need to parse the data for this field
                            if (strictMode) {
                                // If we are in strict mode, we need to throw an exception for this unknown field
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                // If we are not in strict mode, but we are parsing unknown fields, then we need to add
                                // this to a list of unknown fields
                                if ($unknownFields == null) {
                                    // We have not created the unknown fields list yet, so create it
                                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                                }
                                // Parse the bytes of this unknown field and add to the list
                                $unknownFields.add(new UnknownField(
                                    field,
                                    ProtoConstants.get(wireType),
                                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), 2097152L)));
                            } else {
                                // We are just skipping unknown fields, as that's much faster than collecting them
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), 2097152L);
                            }
                        } else {
                            // We read a field with a known field number, but an invalid wire type, this should trigger
                            // a parsing error
                            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                                + "]");
                        }
                    }
                }
            }
            // We have now read all fields, so update our array sizing variable
            if ($unknownFields != null) {
                // We need to sort the list of unknown fields to ensure identical results when fields are written out
                // again
                Collections.sort($unknownFields);
                // Raising the hint to this message's count lets a later message with as many
                // unknown fields fill its list without resizing.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Create the final instance of GrantTokenKycOutput
            return new GrantTokenKycOutput($unknownFields);
        } catch (final Exception anyException) {
            // If there is a prior exception, don't lose it by wrapping in the ParseException
            if (anyException instanceof ParseException parseException) {
                // Rethrown as is, so an existing ParseException is not wrapped a second time.
                throw parseException;
            }
            // Everything else, such as the IOExceptions thrown above, surfaces as a ParseException
            // with the original as its cause.
            throw new ParseException(anyException);
        }
    }

    /**
    * Writes the provided data for GrantTokenKycOutput to the provided output
    * @param data   The data to write. Cannot be null.
    * @param out The output data to write to. Cannot be null.
    */
    @Override
    public void write(@NonNull final GrantTokenKycOutput data, @NonNull final WritableSequentialData out)
        throws IOException {
        // Only unknown fields are written, so a message without any produces zero bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach((UnknownField uf) -> {
                // The tag is rebuilt from field number and wire type: field 3 with wire type 2
                // gives (3 << 3) | 2 = 26. This relies on the wire type enum's ordinals matching
                // the protobuf wire type numbers.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Reads, parses, and measures the data for GrantTokenKycOutput.
     * @param input The data source to parse. Cannot be null.
     * @return the size of GrantTokenKycOutput in bytes
     * @throws ParseException if parsing fails
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException {
        // The size is the number of bytes a full parse consumes from the current position. The
        // input is left positioned after the message.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(GrantTokenKycOutput data) {
        return data.protobufSize();
    }

    /**
    * Compares a parsed instance of GrantTokenKycOutput with the provided data buffer
    * @param item   The item to write. Cannot be null.
    * @param input The data source to parse and compare. Cannot be null.
    */
    @Override
    public boolean fastEquals(@NonNull final GrantTokenKycOutput item, @NonNull final ReadableSequentialData input)
        throws ParseException {
        // Parses the whole input and compares with equals, so the input is consumed whether or not
        // the items match.
        return item.equals(parse(input));
    }

    /**
    * Returns the default instance for GrantTokenKycOutput
    */
    @Override
    public GrantTokenKycOutput getDefaultInstance() {
        return GrantTokenKycOutput.DEFAULT;
    }
}
