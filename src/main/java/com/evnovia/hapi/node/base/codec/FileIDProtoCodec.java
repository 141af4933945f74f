/*
 * Reads and writes FileID in protobuf binary form. Parsing loops over tags until the input ends
 * and reads fields 1 to 3 as varint-encoded int64 values. Any other tag goes to defaultCase, which
 * rejects it, keeps its raw bytes or skips it. The stream writer and the byte-array writer each
 * emit the three numbers and then any kept unknown fields in the same order. A static capacity
 * hint for the unknown-field list is shared by every parse through this class.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.schema.FileIDSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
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
 * Protobuf Codec for FileID PBJ Data Type.
 */
public final class FileIDProtoCodec extends Codec<FileID> {
    /**
     * Initial capacity for each unknown-field list. It is shared by all parses through this class
     * and only ever grows.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;
    /**
     * {@inheritDoc}
     */

    @Override
    protected final @NonNull FileID parseImpl(
            @NonNull final ReadableSequentialData input,
            final boolean strictMode,
            final boolean parseUnknownFields,
            final int depth,
            final int maxSize)
            throws ParseException {
        // depth drops by one for each nested message; below zero the parse stops at once.
        if ((depth < 0)) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // initialize parsing temps and outputs
            long temp_shardNum = (long) 0;
            long temp_realmNum = (long) 0;
            long temp_fileNum = (long) 0;
            // This stays null unless an unknown field is kept, so typical input allocates no list.
            List<UnknownField> $unknownFields = null;

            int tag = 0;

            // if data length is unknown we just have to read until it ends

            while (input.hasRemaining()) {
                // Running out of a stream while reading a tag ends the loop instead of failing the
                // parse.
                try {
                    // read until end of buffer or EOFException is thrown
                    tag = input.readVarInt(false);
                } catch (EOFException ignored) {
                    // data buffer is finished, exit
                    break;
                }

                // The field number is the tag shifted right by three. Tag 24 gives field 3 with
                // wire type 0 (varint).
                final int fieldNum = tag >>> 3;
                final FieldDefinition field = FileIDSchema.getField(fieldNum);
                // The switch is on the full tag, so fields 1 to 3 sent with a wire type other than
                // varint go to defaultCase, which rejects them because the schema knows those
                // numbers.
                switch (tag) {
                    // A repeated field number overwrites the earlier value, even in strict mode,
                    // so the last occurrence wins.
                    case 8:
                        // field 1, varint
                        temp_shardNum = ProtoParserTools.readInt64(input);
                        continue;
                    case 16:
                        // field 2, varint
                        temp_realmNum = ProtoParserTools.readInt64(input);
                        continue;
                    case 24:
                        // field 3, varint
                        temp_fileNum = ProtoParserTools.readInt64(input);
                        continue;
                    default:
                        $unknownFields = defaultCase(
                                tag,
                                fieldNum,
                                field,
                                strictMode,
                                parseUnknownFields,
                                $unknownFields,
                                input,
                                maxSize);
                        continue;
                }
            }
            // due to fields being primitives we don't need to do post parse checks
            // sort unknown fields and remember the largest count as the next initial list size
            if ($unknownFields != null) {
                // Unknown fields are put into UnknownField's natural order before being stored.
                Collections.sort($unknownFields);
                // This raises the shared hint to the largest count seen so far. For example, after
                // parses keeping 3 and then 1 unknown fields, it stays at 3.
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            // build resulting object
            return new FileID(temp_shardNum, temp_realmNum, temp_fileNum, $unknownFields);
        } catch (final Exception anyException) {
            // A ParseException is rethrown as is, and anything else, such as an IOException from
            // defaultCase, is wrapped, so only ParseException leaves this method.
            if (anyException instanceof ParseException) throw (ParseException) anyException;
            else throw new ParseException(anyException);
        }
    }
    /**
     * Handles a tag that matches none of the known fields.
     */

    private List<UnknownField> defaultCase(
            final int tag,
            final int fieldNum,
            final FieldDefinition field,
            final boolean strictMode,
            final boolean parseUnknownFields,
            List<UnknownField> $unknownFields,
            final ReadableSequentialData input,
            final int maxSize)
            throws ParseException, IOException {
        // The wire type is the tag's low three bits. Tag 42 gives field 5 with wire type 2.
        final int wireType = tag & 7;
        // Field 0 and wire types above 5 are not valid protobuf, so both are rejected before the
        // schema is consulted.
        if ((fieldNum == 0)) throw new IOException("Bad protobuf encoding. We read a field value of " + fieldNum);
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);

        // No schema entry means the number is unknown here. A known number reaching this method
        // means its wire type did not match its case, and that is always an error.
        if (field == null) {
            if (strictMode) {
                throw new UnknownFieldException(fieldNum);
            } else if (parseUnknownFields) {
                // The list is created on the first kept field, sized by the shared hint.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(
                        fieldNum,
                        ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes the value's bytes so the next read starts at a tag.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
            return $unknownFields;
        } else {
            throw new IOException("Bad tag [" + tag + "], field [" + fieldNum + "] wireType [" + wireType + "]");
        }
    }
    /**
     * {@inheritDoc}
     */

    @Override
    protected final void writeImpl(@NonNull final FileID data, @NonNull final WritableSequentialData out)
            throws IOException {
        ProtoWriterTools.writeLong(out, FileIDSchema.SHARD_NUM, data.shardNum(), true);
        ProtoWriterTools.writeLong(out, FileIDSchema.REALM_NUM, data.realmNum(), true);
        ProtoWriterTools.writeLong(out, FileIDSchema.FILE_NUM, data.fileNum(), true);
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt as field number shifted left by three, OR the wire type's
                // ordinal. Field 4 with ordinal 0 gives 32.
                int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }
    /**
     * {@inheritDoc}
     */

    @Override
    protected final int writeImpl(@NonNull final FileID data, @NonNull final byte[] output, final int startOffset) {
        int offset = startOffset;
        // Each write returns the bytes it added, and offset accumulates them. The method returns
        // the total written from startOffset.
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FileIDSchema.SHARD_NUM, data.shardNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FileIDSchema.REALM_NUM, data.realmNum(), true);
        offset += ProtoArrayWriterTools.writeInt64(output, offset, FileIDSchema.FILE_NUM, data.fileNum(), true);
        for (UnknownField uf : data.getUnknownFields()) {
            int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public int measureRecord(FileID data) {
        // The size comes from the record's own protobufSize rather than from encoding the data.
        return data.protobufSize();
    }
    /**
     * {@inheritDoc}
     */

    @Override
    public FileID getDefaultInstance() {
        return FileID.DEFAULT;
    }
}
