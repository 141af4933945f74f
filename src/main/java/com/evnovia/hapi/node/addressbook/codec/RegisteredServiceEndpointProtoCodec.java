/*
 * Reads and writes RegisteredServiceEndpoint records in protobuf wire format, together with four
 * codecs for the endpoint sub-messages a record can carry. Each parseImpl loops over tags and
 * switches on the full tag value, so the field number and the wire type must both match a case. It
 * collects values in locals and builds the record once input runs out, and any tag without a case
 * goes to that codec's defaultCase, which rejects, keeps or skips it. The outer parser narrows the
 * input limit to each sub-message's declared length and hands it to that type's PROTOBUF codec
 * with depth lowered by one. Each codec has two write paths, to a stream and to a byte array, that
 * emit the same fields in field-number order followed by any kept unknown fields, and each codec
 * class keeps its own static counter that presizes unknown-field lists across parses.
 */
package com.evnovia.hapi.node.addressbook.codec;

import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.BLOCK_NODE;
import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.BlockNodeEndpointSchema.ENDPOINT_API;
import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.DOMAIN_NAME;
import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.GENERAL_SERVICE;
import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.IP_ADDRESS;
import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.MIRROR_NODE;
import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.PORT;
import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.REQUIRES_TLS;
import static com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.RPC_RELAY;

import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.AddressOneOfType;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.BlockNodeEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.BlockNodeEndpoint.BlockNodeApi;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.EndpointTypeOneOfType;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.GeneralServiceEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.MirrorNodeEndpoint;
import com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.RpcRelayEndpoint;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.BlockNodeEndpointSchema;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.GeneralServiceEndpointSchema;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.MirrorNodeEndpointSchema;
import com.evnovia.hapi.node.addressbook.schema.RegisteredServiceEndpointSchema.RpcRelayEndpointSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.OneOf;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class responsible for parsing and serializing {@link RegisteredServiceEndpoint} and all sub types.
 * Outer type is parsed directly here, nested types are parsed via their own codecs.
 */
public final class RegisteredServiceEndpointProtoCodec extends Codec<RegisteredServiceEndpoint> {
    /**
     * Shared marker for an address oneof that holds neither ip_address nor domain_name. parseImpl
     * starts from it, so a message without field 1 or 2 keeps this UNSET kind, and the writers
     * then emit no address.
     */
    public static final OneOf<RegisteredServiceEndpoint.AddressOneOfType> ADDRESS_UNSET =
            new OneOf<>(RegisteredServiceEndpoint.AddressOneOfType.UNSET, null);
    /**
     * Shared marker for an endpoint_type with no sub-message set. parseImpl starts from it, and in
     * strict mode compares the current value to it with equals to spot a second endpoint_type
     * field. The writers emit none of fields 5 to 8 for it.
     */
    public static final OneOf<RegisteredServiceEndpoint.EndpointTypeOneOfType> ENDPOINT_TYPE_UNSET =
            new OneOf<>(RegisteredServiceEndpoint.EndpointTypeOneOfType.UNSET, null);
    /**
     * Largest count of unknown fields seen by any earlier parse of the outer message, used as the
     * starting capacity of the next unknown-field list. It only grows, through Math.max after each
     * parse that kept unknown fields, and it is static, so every parse through this class reads
     * and updates the same value.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Codec for the mirror_node sub-message. Its parser has no case for any tag, so every field it
     * reads goes through defaultCase, and the only data it writes back is the kept unknown fields.
     */
    public static final class MirrorNodeEndpointProtoCodec extends Codec<MirrorNodeEndpoint> {
        /**
         * This codec's own presizing counter, separate from the outer class's counter and raised
         * the same way at the end of parseImpl.
         */
        private static int $initialSizeOfUnknownFieldsArray = 1;

        /**
         * Writes only the kept unknown fields, each as a rebuilt tag followed by its stored bytes;
         * a record with none writes zero bytes.
         */
        @Override
        protected final void writeImpl(
                @NonNull MirrorNodeEndpoint data, @NonNull WritableSequentialData out) throws IOException {
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    // The tag packs field number and wire type as field << 3 | wire type, the
                    // inverse of the tag >>> 3 and tag & 7 split in the parser; field 9 with wire
                    // type 2 gives 72 | 2 = 74. The wire type enum's ordinal serves as the wire
                    // type number here, the same number the parser passes to ProtoConstants.get.
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Array variant of the writer: it writes the same bytes as the stream variant, starting at
         * startOffset, and adds each helper's returned byte count to offset.
         */
        @Override
        protected final int writeImpl(@NonNull MirrorNodeEndpoint data, @NonNull byte[] output, int startOffset) {
            int offset = startOffset;
            for (UnknownField uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3 | uf.wireType().ordinal());
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }
            // Returns the bytes written, not the end offset: starting at 20 and writing a 2-byte
            // tag plus 5 stored bytes leaves offset at 27, so 7 is returned.
            return offset - startOffset;
        }

        /**
         * Size comes from the record's own protobufSize rather than from a trial write, so it and
         * writeImpl must agree on the encoding for a caller that sizes a buffer with this and then
         * writes into it.
         */
        @Override
        public int measureRecord(MirrorNodeEndpoint data) {
            return data.protobufSize();
        }

        /**
         * This is also the record the outer parser uses when a mirror_node field has zero length,
         * since it then skips calling this codec.
         */
        @Override
        public MirrorNodeEndpoint getDefaultInstance() {
            return MirrorNodeEndpoint.DEFAULT;
        }

        /**
         * Parses one mirror_node body from input that the outer parser has already limited to the
         * sub-message's length, so hasRemaining turns false at its end. strictMode turns unknown
         * fields into errors, parseUnknownFields chooses between keeping and skipping them, depth
         * bounds nesting and maxSize is passed on to every length-checked read.
         */
        @Override
        @NonNull
        protected final MirrorNodeEndpoint parseImpl(
                @NonNull ReadableSequentialData input,
                boolean strictMode,
                boolean parseUnknownFields,
                int depth,
                int maxSize)
                throws ParseException {

            // Check for reaching maximum depth of movement allowed by the parser
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            // Create the local variables for all the fields of this message
            List<UnknownField> $unknownFields = null;

            try {
                // Now we are ready to loop and read all the fields from the buffer and process them
                // based on their field id.
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        // Running out of data while reading a tag ends the loop instead of
                        // failing, so the fields parsed so far still make up the record.
                        tag = input.readVarInt(false);
                    } catch (EOFException ignored) {
                        break;
                    }

                    // The field number is the tag without its low three wire-type bits: tag 0x4A
                    // gives 0x4A >>> 3 = 9.
                    final int field = tag >>> 3;
                    // The schema lookup runs for every tag; defaultCase uses a null result to tell
                    // an unknown field number from a known one sent with the wrong wire type.
                    final FieldDefinition f = MirrorNodeEndpointSchema.getField(field);

                    // With only a default branch, each tag here is handed to defaultCase, which
                    // returns the possibly new list of unknown fields.
                    switch (tag) {
                        default:
                            $unknownFields = defaultCase(
                                    tag,
                                    field,
                                    f,
                                    strictMode,
                                    parseUnknownFields,
                                    $unknownFields,
                                    input,
                                    maxSize);
                            break;
                    }
                }
                // Kept unknown fields are sorted by UnknownField's natural order before being
                // stored, and the counter is raised to this list's size so the next parse starts
                // with room for at least as many.
                if ($unknownFields != null) {
                    Collections.sort($unknownFields);
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }
                // Convert all values to final presentation format, this may perform
                // additional validation or checks.
                return new MirrorNodeEndpoint($unknownFields);
            } catch (Exception anyException) {
                // A ParseException from inside is rethrown unchanged; any other failure, such as
                // an IOException from defaultCase or a buffer exception from a read, is wrapped so
                // callers only ever see ParseException.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }

        /**
         * Handles a tag that matched no case. It returns the unknown-field list, which may have
         * been created here, so the caller must store the result back into its local.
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
            // The low three bits of the tag hold the wire type; tag 0x4A gives 0x4A & 7 = 2, the
            // length-delimited type.
            final int wireType = tag & 7;
            // Field number 0 is not a valid protobuf field, so any tag from 0 through 7 is
            // rejected before anything else.
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            // Ensure that we are not trying to use an illegal wire type.
            // For wire types 6 and 7, these are illegal. The other values
            // are legal values.
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            // Handle the unknown field case. This means we are going to store the data into a "Bytes"
            if (f == null) {
                // In strict mode any field number the schema does not know fails the whole parse.
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                // Only files not in strict mode can store down the unknown values as we are allowed to be
                // lossy
                if (parseUnknownFields) {
                    // The list is created only at the first unknown field, so a message without
                    // any keeps null, which parseImpl checks before sorting.
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));

                } else {
                    // When unknown fields are not kept, the value is still consumed so the next
                    // read starts at the following tag.
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                // Reached when the schema knows the field number but no case matched its wire
                // type, so the value cannot be read as that field. strictMode plays no part here;
                // this branch fails in every mode.
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                        + "]");
            }
            return $unknownFields;
        }
    }

    /**
     * Codec for the rpc_relay sub-message. It works like the mirror_node codec above: it has no
     * known-field cases, sends every tag to defaultCase and writes back only kept unknown fields.
     */
    public static final class RpcRelayEndpointProtoCodec extends Codec<RpcRelayEndpoint> {
        /**
         * A separate static counter for rpc_relay parses, so its presizing is not shared with the
         * other codecs.
         */
        private static int $initialSizeOfUnknownFieldsArray = 1;

        /**
         * Writes nothing but the kept unknown fields, in the order stored at parse time.
         */
        @Override
        protected final void writeImpl(@NonNull RpcRelayEndpoint data, @NonNull WritableSequentialData out)
                throws IOException {
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        /**
         * Returns the count of bytes written from startOffset; the bytes match the stream writer's
         * output.
         */
        @Override
        protected final int writeImpl(@NonNull RpcRelayEndpoint data, @NonNull byte[] output, int startOffset) {
            int offset = startOffset;

            for (UnknownField uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3 | uf.wireType().ordinal());
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }

            return offset - startOffset;
        }

        /**
         * Delegates to the record's protobufSize, which a caller can use to size the array for the
         * array writer.
         */
        @Override
        public int measureRecord(RpcRelayEndpoint data) {
            return data.protobufSize();
        }

        /**
         * Also the value the outer parser uses for a zero-length rpc_relay field.
         */
        @Override
        public RpcRelayEndpoint getDefaultInstance() {
            return RpcRelayEndpoint.DEFAULT;
        }

        /**
         * Parses an rpc_relay body bounded by the limit the outer parser sets; defaultCase treats
         * every field either as unknown or as a bad tag.
         */
        @Override
        @NonNull
        protected final RpcRelayEndpoint parseImpl(
                @NonNull ReadableSequentialData input,
                boolean strictMode,
                boolean parseUnknownFields,
                int depth,
                int maxSize)
                throws ParseException {

            // Check for reaching maximum depth of movement allowed by the parser
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            // Create the local variables for all the fields of this message
            List<UnknownField> $unknownFields = null;

            try {
                // Now we are ready to loop and read all the fields from the buffer and process them
                // based on their field id.
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        // As in the other parsers, end of data while reading a tag stops the loop.
                        tag = input.readVarInt(false);
                    } catch (EOFException ignored) {
                        break;
                    }

                    final int field = tag >>> 3;
                    // A null definition here sends the tag down defaultCase's unknown-field path.
                    final FieldDefinition f = RpcRelayEndpointSchema.getField(field);

                    switch (tag) {
                        default:
                            $unknownFields = defaultCase(
                                    tag,
                                    field,
                                    f,
                                    strictMode,
                                    parseUnknownFields,
                                    $unknownFields,
                                    input,
                                    maxSize);
                            break;
                    }
                }
                // Same sort and presizing update as in the mirror_node codec; a null list means no
                // unknown field was kept.
                if ($unknownFields != null) {
                    Collections.sort($unknownFields);
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }
                // Convert all values to final presentation format, this may perform
                // additional validation or checks.
                return new RpcRelayEndpoint($unknownFields);
            } catch (Exception anyException) {
                // Normalizes every failure to ParseException, leaving an existing one untouched.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }

        /**
         * Same rules as the other defaultCase methods: field 0 and wire types 6 and 7 fail,
         * unknown fields fail in strict mode and are otherwise kept or skipped, and a known field
         * number whose tag had no case fails.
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
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            // Ensure that we are not trying to use an illegal wire type.
            // For wire types 6 and 7, these are illegal. The other values
            // are legal values.
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            // Handle the unknown field case. This means we are going to store the data into a "Bytes"
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                // Only files not in strict mode can store down the unknown values as we are allowed to be
                // lossy
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));

                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                        + "]");
            }
            return $unknownFields;
        }
    }

    /**
     * Codec for the general_service sub-message, whose only known field is the description string
     * at field 1.
     */
    public static final class GeneralServiceEndpointProtoCodec extends Codec<GeneralServiceEndpoint> {
        private static int $initialSizeOfUnknownFieldsArray = 1;

        @Override
        protected final void writeImpl(@NonNull GeneralServiceEndpoint data, @NonNull WritableSequentialData out)
                throws IOException {
            // The description goes first as field 1, then the unknown fields; the array writer
            // below keeps the same order so both produce identical bytes.
            ProtoWriterTools.writeString(out, GeneralServiceEndpointSchema.DESCRIPTION, data.description(), true);
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        @Override
        protected final int writeImpl(@NonNull GeneralServiceEndpoint data, @NonNull byte[] output, int startOffset) {
            int offset = startOffset;

            // Adds the bytes used by field 1 to offset so the unknown fields start right after it.
            offset += ProtoArrayWriterTools.writeString(
                    output, offset, GeneralServiceEndpointSchema.DESCRIPTION, data.description(), true);

            for (UnknownField uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3 | uf.wireType().ordinal());
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }

            return offset - startOffset;
        }

        @Override
        public int measureRecord(GeneralServiceEndpoint data) {
            return data.protobufSize();
        }

        /**
         * Returned by the outer parser for a zero-length general_service field, without calling
         * this codec.
         */
        @Override
        public GeneralServiceEndpoint getDefaultInstance() {
            return GeneralServiceEndpoint.DEFAULT;
        }

        /**
         * Parsing starts with description as the empty string, which stays if field 1 never
         * appears.
         */
        @Override
        @NonNull
        protected final GeneralServiceEndpoint parseImpl(
                @NonNull ReadableSequentialData input,
                boolean strictMode,
                boolean parseUnknownFields,
                int depth,
                int maxSize)
                throws ParseException {

            // Check for reaching maximum depth of movement allowed by the parser
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            // Create the local variables for all the fields of this message
            String temp_description = "";
            List<UnknownField> $unknownFields = null;

            try {
                // Now we are ready to loop and read all the fields from the buffer and process them
                // based on their field id.
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        // End of data while reading a tag ends the loop with whatever description
                        // was read so far.
                        tag = input.readVarInt(false);
                    } catch (EOFException ignored) {
                        break;
                    }

                    // The field number is looked up even for tag 0xA, but f is only used in the
                    // default branch.
                    final int field = tag >>> 3;
                    final FieldDefinition f = GeneralServiceEndpointSchema.getField(field);

                    switch (tag) {
                        // Tag 0xA is field 1 with wire type 2: 1 << 3 = 8, and 8 | 2 = 10. If
                        // field 1 appears more than once the last value wins, since each read
                        // overwrites temp_description.
                        case 0xA /*field 1 type WIRE_DELIMITED*/:
                            // maxSize is passed on as the size limit for the string read.
                            final String value_of_description = ProtoParserTools.readString(input, maxSize);
                            temp_description = value_of_description;
                            break;
                        // Any other tag, including field 1 sent with a wire type other than 2,
                        // falls through to defaultCase.
                        default:
                            $unknownFields = defaultCase(
                                    tag,
                                    field,
                                    f,
                                    strictMode,
                                    parseUnknownFields,
                                    $unknownFields,
                                    input,
                                    maxSize);
                            break;
                    }
                }
                if ($unknownFields != null) {
                    Collections.sort($unknownFields);
                    // The same end-of-parse sort and counter update as in the other codecs, using
                    // this class's own counter.
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }
                // Convert all values to final presentation format, this may perform
                // additional validation or checks.
                return new GeneralServiceEndpoint(temp_description, $unknownFields);
            } catch (Exception anyException) {
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }

        /**
         * Identical rules to the other defaultCase methods; tag 0x8, for example, is field 1 with
         * wire type 0, and if the schema returns a definition for field 1 it ends in the bad-tag
         * IOException rather than being kept as unknown.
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
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            // Ensure that we are not trying to use an illegal wire type.
            // For wire types 6 and 7, these are illegal. The other values
            // are legal values.
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            // Handle the unknown field case. This means we are going to store the data into a "Bytes"
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                // Only files not in strict mode can store down the unknown values as we are allowed to be
                // lossy
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));

                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                        + "]");
            }
            return $unknownFields;
        }
    }

    /**
     * Codec for the block_node sub-message, whose one known field, endpoint_api at field 1, is a
     * repeated enum that may arrive packed or as separate values.
     */
    public static final class BlockNodeEndpointProtoCodec extends Codec<RegisteredServiceEndpoint.BlockNodeEndpoint> {
        private static int $initialSizeOfUnknownFieldsArray = 1;

        @Override
        protected final void writeImpl(
                @NonNull BlockNodeEndpoint data, @NonNull WritableSequentialData out) throws IOException {
            // Writes endpoint_api from the record's list of protobuf ordinals as field
            // ENDPOINT_API, before any unknown fields.
            ProtoWriterTools.writeEnumListProtoOrdinals(out, ENDPOINT_API, data.endpointApiProtoOrdinals());
            if (!data.getUnknownFields().isEmpty()) {
                data.getUnknownFields().forEach(uf -> {
                    final int tag = uf.field() << 3 | uf.wireType().ordinal();
                    out.writeVarInt(tag, false);
                    uf.bytes().writeTo(out);
                });
            }
        }

        @Override
        protected final int writeImpl(@NonNull BlockNodeEndpoint data, @NonNull byte[] output, int startOffset) {
            int offset = startOffset;

            // Array form of the same write; the returned count moves offset past the enum list.
            offset += ProtoArrayWriterTools.writeEnumListProtoOrdinals(
                    output, offset, ENDPOINT_API, data.endpointApiProtoOrdinals());

            for (UnknownField uf : data.getUnknownFields()) {
                final int tag = (uf.field() << 3 | uf.wireType().ordinal());
                offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
                offset += uf.bytes().writeTo(output, offset);
            }

            return offset - startOffset;
        }

        @Override
        public int measureRecord(BlockNodeEndpoint data) {
            return data.protobufSize();
        }

        @Override
        public BlockNodeEndpoint getDefaultInstance() {
            return BlockNodeEndpoint.DEFAULT;
        }

        /**
         * Parses a block_node body. Values from unpacked tags (0x8) and packed runs (0xA) can be
         * mixed in one message and are appended in the order read.
         */
        @Override
        @NonNull
        protected final BlockNodeEndpoint parseImpl(
                @NonNull ReadableSequentialData input,
                boolean strictMode,
                boolean parseUnknownFields,
                int depth,
                int maxSize)
                throws ParseException {

            // Check for reaching maximum depth of movement allowed by the parser
            if (depth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            // Create the local variables for all the fields of this message
            List<BlockNodeApi> temp_endpoint_api = Collections.emptyList();
            List<UnknownField> $unknownFields = null;

            try {
                // Now we are ready to loop and read all the fields from the buffer and process them
                // based on their field id.
                while (input.hasRemaining()) {
                    final int tag;
                    try {
                        // End of data while reading a tag ends the loop, keeping every value
                        // appended so far.
                        tag = input.readVarInt(false);
                    } catch (EOFException ignored) {
                        break;
                    }

                    final int field = tag >>> 3;
                    final FieldDefinition f = BlockNodeEndpointSchema.getField(field);

                    switch (tag) {
                        // Tag 0x8 is field 1 with wire type 0: one enum ordinal per tag.
                        case 0x8 /*field 1 type VARINT*/:
                            final int enumOrdinal = ProtoParserTools.readEnum(input);
                            // fromProtobufOrdinal maps the ordinal to a BlockNodeApi constant and
                            // returns UNRECOGNIZED for an ordinal it does not know.
                            Object value_of_endpoint_api = BlockNodeApi.fromProtobufOrdinal(enumOrdinal);
                            // As in the packed case, an unrecognised ordinal is kept as its raw Integer
                            if (value_of_endpoint_api == BlockNodeApi.UNRECOGNIZED) {
                                value_of_endpoint_api = enumOrdinal;
                            }
                            // The element count is checked before each add, so a long run of
                            // single unpacked values cannot grow the list past maxSize entries.
                            if (temp_endpoint_api.size() >= maxSize) {
                                throw new ParseException(
                                        "endpoint_api size %d is greater than max maxSize".formatted(temp_endpoint_api.size()));
                            }
                            // The raw List cast lets an Integer from the branch above go into a
                            // list typed List<BlockNodeApi>, so readers of the parsed list can
                            // meet Integer entries. The result is assigned back because addToList
                            // returns the list to use from then on.
                            temp_endpoint_api = ProtoParserTools.addToList((List) temp_endpoint_api, value_of_endpoint_api);
                            break;

                        // Tag 0xA is field 1 with wire type 2, the packed form: one length
                        // followed by back-to-back ordinals, read by case10.
                        case 0xA /*field 1 type WIRE_DELIMITED*/:
                            temp_endpoint_api = case10(input, maxSize, temp_endpoint_api);
                            break;
                        default:
                            $unknownFields = defaultCase(
                                    tag,
                                    field,
                                    f,
                                    strictMode,
                                    parseUnknownFields,
                                    $unknownFields,
                                    input,
                                    maxSize);
                            break;
                    }
                }
                // If the list built up is an UnmodifiableArrayList it is made read-only before the
                // record keeps it; if no value arrived, it is still Collections.emptyList().
                if (temp_endpoint_api instanceof UnmodifiableArrayList<?> unmodifiableList) {
                    unmodifiableList.makeReadOnly();
                }
                // Unknown fields are sorted and the counter raised only when at least one was
                // kept.
                if ($unknownFields != null) {
                    Collections.sort($unknownFields);
                    $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
                }
                // Convert all values to final presentation format, this may perform
                // additional validation or checks.
                return new BlockNodeEndpoint(temp_endpoint_api, $unknownFields);
            } catch (Exception anyException) {
                // Any ParseException, including the endpoint_api size error above, passes through
                // unchanged; other exceptions are wrapped.
                if (anyException instanceof ParseException parseException) {
                    throw parseException;
                }
                throw new ParseException(anyException);
            }
        }

        /**
         * Same rules as the other defaultCase methods; endpoint_api with wire type 0 or 2 never
         * gets here, since tags 0x8 and 0xA have their own cases.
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
            final int wireType = tag & 7;
            if (field == 0) {
                throw new IOException("Bad protobuf encoding. We read a field value of " + field);
            }
            // Ensure that we are not trying to use an illegal wire type.
            // For wire types 6 and 7, these are illegal. The other values
            // are legal values.
            if (wireType > 5) {
                throw new IOException("Cannot understand wire_type of " + wireType);
            }
            // Handle the unknown field case. This means we are going to store the data into a "Bytes"
            if (f == null) {
                if (strictMode) {
                    throw new UnknownFieldException(field);
                }
                // Only files not in strict mode can store down the unknown values as we are allowed to be
                // lossy
                if (parseUnknownFields) {
                    if ($unknownFields == null) {
                        $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                    }
                    $unknownFields.add(new UnknownField(
                            field,
                            ProtoConstants.get(wireType),
                            ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));

                } else {
                    ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
                }
            } else {
                throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType
                        + "]");
            }
            return $unknownFields;
        }

        /**
         * Reads one packed run of endpoint_api ordinals, appends them to the given list and
         * returns the list to use afterwards. For the bytes 0x02 0x01 0x03 after the tag, the
         * length is 2 and two one-byte ordinals, 1 and 3, are appended.
         */
        List case10(ReadableSequentialData input, int maxSize, List temp_endpoint_api) throws ParseException, IOException {
            final long length = input.readVarInt(false);
            // The bound is on the run's byte length; since each ordinal takes at least one byte, a
            // run within maxSize bytes adds at most maxSize values, so a length of 10 allows at
            // most 10.
            if (length > maxSize) {
                throw new ParseException("endpoint_api size " + length + " is greater than max " + maxSize);
            }
            // The whole run must already be present: asking for 5 bytes with 3 remaining fails
            // before the limit is changed.
            if (input.remaining() < length) {
                throw new BufferUnderflowException();
            }
            // Saved so the outer limit can be restored after the run and the end position can be
            // checked.
            final long beforeLimit = input.limit();
            final long beforePosition = input.position();
            // Narrowing the limit to the end of the run makes hasRemaining false exactly there, so
            // the loop cannot read into the next field.
            input.limit(input.position() + length);
            while (input.hasRemaining()) {
                final int enumOrdinal = ProtoParserTools.readEnum(input);
                Object value = BlockNodeApi.fromProtobufOrdinal(enumOrdinal);
                // Unrecognized values are kept as their raw ordinal
                if (value == BlockNodeApi.UNRECOGNIZED) {
                    value = enumOrdinal;
                }
                // Appends in wire order, with unrecognized ordinals stored as Integer values.
                temp_endpoint_api = ProtoParserTools.addToList(temp_endpoint_api, value);
            }
            // Restores the outer limit so parseImpl can go on reading the rest of the message.
            input.limit(beforeLimit);
            // Checks that reading stopped exactly at beforePosition + length; any other position
            // fails as a buffer underflow, which parseImpl wraps in a ParseException.
            if (input.position() != beforePosition + length) {
                throw new BufferUnderflowException();
            }
            return temp_endpoint_api;
        }
    }

    /**
     * Parses a full RegisteredServiceEndpoint. Scalars and the address oneof are read inline,
     * while each endpoint_type sub-message is length-checked, bounded and passed to its type's
     * codec with one less depth.
     */
    @Override
    @NonNull
    protected final RegisteredServiceEndpoint parseImpl(
            @NonNull ReadableSequentialData input,
            boolean strictMode,
            boolean parseUnknownFields,
            int depth,
            int maxSize)
            throws ParseException {

        // Check for reaching maximum depth of movement allowed by the parser
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Create the local variables for all the fields of this message
        OneOf<AddressOneOfType> temp_address = ADDRESS_UNSET;
        // Port and requires_tls stay at 0 and false when their fields are absent.
        int temp_port = 0;
        boolean temp_requires_tls = false;
        OneOf<EndpointTypeOneOfType> temp_endpoint_type = ENDPOINT_TYPE_UNSET;
        List<UnknownField> $unknownFields = null;

        try {
            // Now we are ready to loop and read all the fields from the buffer and process them
            // based on their field id.
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // End of data while reading a tag ends the loop, and the record is built from
                    // what was read.
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    break;
                }

                final int field = tag >>> 3;
                final FieldDefinition f = RegisteredServiceEndpointSchema.getField(field);

                switch (tag) {
                    // Tag 0xA is field 1, ip_address, read as raw bytes; tag 0x12 is field 2,
                    // domain_name. Both assign temp_address, so whichever comes last sets the
                    // address, in strict mode too, since only endpoint_type is checked for
                    // repeats.
                    case 0xA /*field 1 type WIRE_DELIMITED*/:
                        final Bytes value_of_ip_address = ProtoParserTools.readBytes(input, maxSize);
                        temp_address = new OneOf<>(AddressOneOfType.IP_ADDRESS, value_of_ip_address);
                        break;
                    case 0x12 /*field 2 type WIRE_DELIMITED*/:
                        final String value_of_domain_name = ProtoParserTools.readString(input, maxSize);
                        temp_address = new OneOf<>(AddressOneOfType.DOMAIN_NAME, value_of_domain_name);
                        break;
                    // Tag 0x18 = 3 << 3 | 0; port is read as an unsigned 32-bit varint, and a
                    // repeated field keeps the last value.
                    case 0x18 /*field 3 type VARINT*/:
                        final int value_of_port = ProtoParserTools.readUint32(input);
                        temp_port = value_of_port;
                        break;
                    // Tag 0x20 = 4 << 3 | 0; requires_tls follows the same last-value-wins rule.
                    case 0x20 /*field 4 type VARINT*/:
                        final boolean value_of_requires_tls = ProtoParserTools.readBool(input);
                        temp_requires_tls = value_of_requires_tls;
                        break;
                    // Tag 0x2A = 5 << 3 | 2 is block_node, one branch of the endpoint_type oneof
                    // together with fields 6 to 8.
                    case 0x2A /*field 5 type WIRE_DELIMITED*/:
                        // Strict mode rejects a second endpoint_type field of any of the four
                        // kinds, including the same kind twice; outside strict mode the later one
                        // replaces the earlier.
                        if (strictMode && (!temp_endpoint_type.equals(ENDPOINT_TYPE_UNSET))) {
                            throw new ParseException("A non-repeated endpoint_type encountered more than once");
                        }
                        // The length prefix gives the sub-message's body size in bytes.
                        final int len_of_value_of_block_node = input.readVarInt(false);
                        final BlockNodeEndpoint value_of_block_node;
                        // A zero-length body stands for a sub-message with all fields at defaults,
                        // so DEFAULT is used and the nested codec is not called.
                        if (len_of_value_of_block_node == 0) {
                            value_of_block_node = BlockNodeEndpoint.DEFAULT;
                        } else {
                            // The length is checked against maxSize before any buffer work, so an
                            // oversized sub-message fails with a ParseException naming the field.
                            if (len_of_value_of_block_node > maxSize) {
                                throw new ParseException("block_node size "
                                        + len_of_value_of_block_node
                                        + " is greater than max "
                                        + maxSize);
                            }
                            // Limit and position are saved so the limit can be narrowed to this
                            // sub-message and put back afterwards.
                            final long before_limit = input.limit();
                            final long before_pos = input.position();

                            try {
                                // The declared body must fit under the current limit; a length of
                                // 12 at position 90 with limit 100 would end at 102, so it fails
                                // here instead of reading into the following data.
                                if (before_pos + len_of_value_of_block_node > before_limit) {
                                    throw new BufferUnderflowException();
                                }
                                // With the limit set to the body's end, the nested parser's
                                // hasRemaining loop stops exactly at that end.
                                input.limit(before_pos + len_of_value_of_block_node);
                                // Passing depth - 1 makes each nesting level count toward the
                                // depth check at the top of parseImpl. With a starting depth of 2,
                                // a third nested level reaches -1 and is rejected.
                                value_of_block_node = BlockNodeEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                // The nested parser must have consumed exactly the declared
                                // length; any other end position fails as a
                                // BufferOverflowException, which the outer catch wraps in a
                                // ParseException.
                                if (before_pos + len_of_value_of_block_node != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                // Restored in finally, so the caller's limit is back in place
                                // whether the nested parse succeeded or threw.
                                input.limit(before_limit);
                            }
                        }
                        // Replaces any earlier endpoint_type, whatever its kind.
                        temp_endpoint_type = new OneOf<>(EndpointTypeOneOfType.BLOCK_NODE, value_of_block_node);
                        break;
                    // Tag 0x32 = 6 << 3 | 2 is mirror_node; the steps match block_node, from the
                    // strict repeat check through the limit restore.
                    case 0x32 /*field 6 type WIRE_DELIMITED*/:
                        if (strictMode && (!temp_endpoint_type.equals(ENDPOINT_TYPE_UNSET))) {
                            throw new ParseException("A non-repeated endpoint_type encountered more than once");
                        }
                        final int len_of_value_of_mirror_node = input.readVarInt(false);
                        final MirrorNodeEndpoint value_of_mirror_node;
                        if (len_of_value_of_mirror_node == 0) {
                            value_of_mirror_node = MirrorNodeEndpoint.DEFAULT;
                        } else {
                            if (len_of_value_of_mirror_node > maxSize) {
                                throw new ParseException("mirror_node size "
                                        + len_of_value_of_mirror_node
                                        + " is greater than max "
                                        + maxSize);
                            }
                            final long before_limit = input.limit();
                            final long before_pos = input.position();

                            try {
                                if (before_pos + len_of_value_of_mirror_node > before_limit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(before_pos + len_of_value_of_mirror_node);
                                // Depth is lowered by one here as well, so the nested depth check
                                // counts this level.
                                value_of_mirror_node = MirrorNodeEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (before_pos + len_of_value_of_mirror_node != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(before_limit);
                            }
                        }
                        temp_endpoint_type = new OneOf<>(EndpointTypeOneOfType.MIRROR_NODE, value_of_mirror_node);
                        break;
                    // Tag 0x3A = 7 << 3 | 2 is rpc_relay, handled with the same length, limit and
                    // position checks.
                    case 0x3A /*field 7 type WIRE_DELIMITED*/:
                        if (strictMode && (!temp_endpoint_type.equals(ENDPOINT_TYPE_UNSET))) {
                            throw new ParseException("A non-repeated endpoint_type encountered more than once");
                        }
                        final int len_of_value_of_rpc_relay = input.readVarInt(false);
                        final RpcRelayEndpoint value_of_rpc_relay;
                        if (len_of_value_of_rpc_relay == 0) {
                            value_of_rpc_relay = RpcRelayEndpoint.DEFAULT;
                        } else {
                            if (len_of_value_of_rpc_relay > maxSize) {
                                throw new ParseException("rpc_relay size "
                                        + len_of_value_of_rpc_relay
                                        + " is greater than max "
                                        + maxSize);
                            }
                            final long before_limit = input.limit();
                            final long before_pos = input.position();

                            try {
                                if (before_pos + len_of_value_of_rpc_relay > before_limit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(before_pos + len_of_value_of_rpc_relay);
                                value_of_rpc_relay = RpcRelayEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (before_pos + len_of_value_of_rpc_relay != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(before_limit);
                            }
                        }
                        temp_endpoint_type = new OneOf<>(EndpointTypeOneOfType.RPC_RELAY, value_of_rpc_relay);
                        break;
                    // Tag 0x42 = 8 << 3 | 2 is general_service, the last endpoint_type branch,
                    // handled the same way.
                    case 0x42 /*field 8 type WIRE_DELIMITED*/:
                        if (strictMode && (!temp_endpoint_type.equals(ENDPOINT_TYPE_UNSET))) {
                            throw new ParseException("A non-repeated endpoint_type encountered more than once");
                        }
                        final int len_of_value_of_general_service = input.readVarInt(false);
                        final GeneralServiceEndpoint value_of_general_service;
                        if (len_of_value_of_general_service == 0) {
                            value_of_general_service = GeneralServiceEndpoint.DEFAULT;
                        } else {
                            if (len_of_value_of_general_service > maxSize) {
                                throw new ParseException("general_service size "
                                        + len_of_value_of_general_service
                                        + " is greater than max "
                                        + maxSize);
                            }
                            final long before_limit = input.limit();
                            final long before_pos = input.position();

                            try {
                                if (before_pos + len_of_value_of_general_service > before_limit) {
                                    throw new BufferUnderflowException();
                                }
                                input.limit(before_pos + len_of_value_of_general_service);
                                value_of_general_service = GeneralServiceEndpoint.PROTOBUF.parse(
                                        input, strictMode, parseUnknownFields, depth - 1, maxSize);
                                if (before_pos + len_of_value_of_general_service != input.position())
                                    throw new BufferOverflowException();
                            } finally {
                                input.limit(before_limit);
                            }
                        }
                        temp_endpoint_type = new OneOf<>(EndpointTypeOneOfType.GENERAL_SERVICE, value_of_general_service);
                        break;
                    // Anything else, including a known field with an unexpected wire type, goes to
                    // defaultCase; port sent as tag 0x1A (field 3, wire type 2), for instance,
                    // reaches the bad-tag branch if the schema knows field 3.
                    default:
                        $unknownFields = defaultCase(
                                tag,
                                field,
                                f,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                        break;
                }
            }
            // As in the nested codecs, kept unknown fields are sorted and the outer class's
            // counter is raised.
            if ($unknownFields != null) {
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // Convert all values to final presentation format, this may perform
            // additional validation or checks.
            return new RegisteredServiceEndpoint(
                    temp_address,
                    temp_port,
                    temp_requires_tls,
                    temp_endpoint_type,
                    $unknownFields);
        } catch (Exception anyException) {
            // Wrapping leaves ParseException as the only exception this method throws.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles tags with no case in the outer parser, under the same rules as the nested
     * defaultCase methods.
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
        // For example, tag 0x50 gives wire type 0x50 & 7 = 0 and field 0x50 >>> 3 = 10.
        final int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        // Ensure that we are not trying to use an illegal wire type.
        // For wire types 6 and 7, these are illegal. The other values
        // are legal values.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);
        }
        // Handle the unknown field case. This means we are going to store the data into a "Bytes"
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // Only files not in strict mode can store down the unknown values as we are allowed to be
            // lossy
            if (parseUnknownFields) {
                // Presized from the outer class's shared counter.
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(
                        field,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));

            } else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException(
                    "Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * Writes fields 1 to 8 in order and then the unknown fields; within each oneof only the branch
     * matching kind() is written, and UNSET writes nothing.
     */
    @Override
    protected final void writeImpl(
            @NonNull RegisteredServiceEndpoint data, @NonNull WritableSequentialData out) throws IOException {

        // The cast is backed by the kind check: an IP_ADDRESS oneof holds Bytes, as built by the
        // parser's field-1 case.
        if (data.address().kind() == AddressOneOfType.IP_ADDRESS) {
            ProtoWriterTools.writeBytes(out, IP_ADDRESS, (Bytes) (data.address().as()), true);
        }
        // A DOMAIN_NAME oneof holds a String, matching the field-2 case in parseImpl.
        if (data.address().kind() == AddressOneOfType.DOMAIN_NAME) {
            ProtoWriterTools.writeString(out, DOMAIN_NAME, (String) (data.address().as()), true);
        }
        // Port and requires_tls have no presence check here, unlike the oneof fields.
        ProtoWriterTools.writeInteger(out, PORT, data.port(), true);
        ProtoWriterTools.writeBoolean(out, REQUIRES_TLS, data.requiresTls(), true);
        // Each endpoint_type branch is written as a nested message through its type's PROTOBUF
        // codec; for a given kind at most one of these four checks is true.
        if (data.endpointType().kind() == EndpointTypeOneOfType.BLOCK_NODE) {
            ProtoWriterTools.writeMessage(
                    out,
                    BLOCK_NODE,
                    (RegisteredServiceEndpoint.BlockNodeEndpoint) (data.endpointType().as()),
                    RegisteredServiceEndpoint.BlockNodeEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.MIRROR_NODE) {
            ProtoWriterTools.writeMessage(
                    out,
                    MIRROR_NODE,
                    (RegisteredServiceEndpoint.MirrorNodeEndpoint) (data.endpointType().as()),
                    RegisteredServiceEndpoint.MirrorNodeEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.RPC_RELAY) {
            ProtoWriterTools.writeMessage(
                    out,
                    RPC_RELAY,
                    (RegisteredServiceEndpoint.RpcRelayEndpoint) (data.endpointType().as()),
                    RegisteredServiceEndpoint.RpcRelayEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.GENERAL_SERVICE) {
            ProtoWriterTools.writeMessage(
                    out,
                    GENERAL_SERVICE,
                    (RegisteredServiceEndpoint.GeneralServiceEndpoint) (data.endpointType().as()),
                    RegisteredServiceEndpoint.GeneralServiceEndpoint.PROTOBUF);
        }
        // Unknown fields go last, after every known field, each as a rebuilt tag followed by its
        // stored bytes.
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                final int tag = uf.field() << 3 | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Array writer that follows the stream writer field by field and returns the number of bytes
     * written from startOffset.
     */
    @Override
    protected final int writeImpl(@NonNull RegisteredServiceEndpoint data, @NonNull byte[] output, int startOffset) {
        int offset = startOffset;

        if (data.address().kind() == AddressOneOfType.IP_ADDRESS) {
            offset += ProtoArrayWriterTools.writeBytes(output, offset, IP_ADDRESS, (Bytes) (data.address().as()), true);
        }
        if (data.address().kind() == AddressOneOfType.DOMAIN_NAME) {
            offset += ProtoArrayWriterTools.writeString(output, offset, DOMAIN_NAME, (String) (data.address().as()), true);
        }

        // Port is written with writeUInt32, matching the readUint32 call in parseImpl.
        offset += ProtoArrayWriterTools.writeUInt32(output, offset, PORT, data.port(), true);

        offset += ProtoArrayWriterTools.writeBoolean(output, offset, REQUIRES_TLS, data.requiresTls(), true);

        // Nested messages go through the same PROTOBUF codecs as in the stream writer, each call
        // returning the bytes it used.
        if (data.endpointType().kind() == EndpointTypeOneOfType.BLOCK_NODE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    BLOCK_NODE,
                    (RegisteredServiceEndpoint.BlockNodeEndpoint) (data.endpointType().as()),
                    RegisteredServiceEndpoint.BlockNodeEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.MIRROR_NODE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    MIRROR_NODE,
                    (RegisteredServiceEndpoint.MirrorNodeEndpoint) (data.endpointType().as()),
                    RegisteredServiceEndpoint.MirrorNodeEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.RPC_RELAY) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    RPC_RELAY,
                    (RegisteredServiceEndpoint.RpcRelayEndpoint) (data.endpointType().as()),
                    RegisteredServiceEndpoint.RpcRelayEndpoint.PROTOBUF);
        }
        if (data.endpointType().kind() == EndpointTypeOneOfType.GENERAL_SERVICE) {
            offset += ProtoArrayWriterTools.writeMessage(
                    output,
                    offset,
                    GENERAL_SERVICE,
                    (RegisteredServiceEndpoint.GeneralServiceEndpoint) (data.endpointType().as()),
                    RegisteredServiceEndpoint.GeneralServiceEndpoint.PROTOBUF);
        }

        // A rebuilt tag plus the stored bytes for each kept unknown field, in stored order.
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3 | uf.wireType().ordinal());
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }

        // Count of bytes written: a start of 0 and an end of 14 returns 14.
        return offset - startOffset;
    }

    /**
     * Size comes from the record's protobufSize, which callers can use to size the array given to
     * writeImpl.
     */
    @Override
    public int measureRecord(RegisteredServiceEndpoint data) {
        return data.protobufSize();
    }

    @Override
    public RegisteredServiceEndpoint getDefaultInstance() {
        return RegisteredServiceEndpoint.DEFAULT;
    }
}
