/*
 * Converts NodePayments records to and from the protobuf wire format. parseImpl reads tags until
 * the input runs out. It decodes field 1 as a nested Timestamp and field 2 as repeated NodePayment
 * messages, and passes every other tag to defaultCase, which rejects, keeps or skips it. Each
 * nested message is parsed inside a temporarily narrowed input limit, with the depth allowance
 * reduced by one. The two writeImpl variants produce the same byte layout, one into a stream and
 * one into a byte array, and both append retained unknown fields after the known ones.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.NodePayment;
import com.evnovia.hapi.node.state.token.NodePayments;
import com.evnovia.hapi.node.state.token.schema.NodePaymentsSchema;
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

    public final class NodePaymentsProtoCodec extends Codec<NodePayments>{
        /**
         * Shared by every instance of this class and only ever raised, to the largest
         * unknown-field count seen in one parse, so later parses start their unknown-field list
         * with that capacity.
         */
        private static int $initialSizeOfUnknownFieldsArray = 1;

	      @Override
	    @NonNull
        protected final NodePayments parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth,final int maxSize)
        throws ParseException {
        // Each nested message passes maxDepth - 1, so nesting deeper than the starting allowance
        // fails here before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            	// A timestamp that never appears stays null, and absent payments stay an empty
            	// immutable list.
            	Timestamp temp_last_node_fee_distribution_time = null;
			List<NodePayment> temp_payments = Collections.emptyList();
			List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // EOF is thrown when readVarInt runs out of bytes
                    break;
                }
                // A tag packs field number and wire type as field << 3 | wireType, so tag 18 gives
                // field 2 with wire type 2 (length-delimited).
                final int field = tag >>> 3;
                FieldDefinition f = NodePaymentsSchema.getField(field);
                // The switch matches the whole tag, so a known field number arriving with an
                // unexpected wire type falls to the default case and fails there as a bad tag.
                switch(tag)  {
            case 10 :{ // Field 1 LAST_NODE_FEE_DISTRIBUTION_TIME, length delimited message
			// In strict mode a repeated singular field is an error; otherwise the later occurrence
			// overwrites the earlier one.
			if (strictMode && temp_last_node_fee_distribution_time != null) throw new ParseException("A non-repeated last_node_fee_distribution_time encountered more than once");
		final Timestamp value;
		final int messageLength = input.readVarInt(false);
		// A zero-length body is taken as the default instance without calling the nested parser.
		if (messageLength == 0){
			value = Timestamp.DEFAULT;
		} else {
			if (messageLength > maxSize) throw new ParseException("last_node_fee_distribution_time size " + messageLength + " is greater than max " + maxSize);
		final long limitBefore = input.limit();
		final long startPos = input.position();
		try {
		// A declared length that runs past the current limit means the message is truncated.
		if (startPos + messageLength > limitBefore) {
		throw new java.nio.BufferUnderflowException();
		}
		// Narrowing the limit keeps the nested parser from reading into the fields that follow,
		// and the finally block restores the limit even when parsing fails.
		input.limit(startPos + messageLength);
		value = Timestamp.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth -1, maxSize);
		// The nested parser must consume exactly the declared bytes; for example, length 12
		// starting at position 40 must end at position 52.
		if (startPos + messageLength != input.position())  throw new java.nio.BufferOverflowException();
		} finally { input.limit(limitBefore);}
		}
temp_last_node_fee_distribution_time = value;
	break;
	}
            case 18 :{ // Field 2 PAYMENTS, repeated length delimited message
		final NodePayment value;
		final int messageLength = input.readVarInt(false);
		if (messageLength == 0){
			value = NodePayment.DEFAULT;
		} else {
			if (messageLength > maxSize) throw new ParseException("payments size " + messageLength + " is greater than max " + maxSize);
		final long limitBefore = input.limit();
		final long startPos = input.position();
		try {
		if (startPos + messageLength > limitBefore) {
		throw new java.nio.BufferUnderflowException();
		}
		input.limit(startPos + messageLength);
		value = NodePayment.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth -1, maxSize);
		if (startPos + messageLength != input.position())  throw new java.nio.BufferOverflowException();
		} finally { input.limit(limitBefore);}
		}
		// maxSize caps both the byte length of one element and the number of elements, so with
		// maxSize 3 the fourth payment is rejected.
		if (temp_payments.size() < maxSize) {
		// The result is reassigned because the list starts as the immutable
		// Collections.emptyList().
		temp_payments = ProtoParserTools.addToList(temp_payments, value);
		} else {
		throw new ParseException("payments size %d is greater than max maxSize".formatted(temp_payments.size()));
		}
	break;
	}
		default: {
			$unknownFields = defaultCase(tag,field,f,strictMode, parseUnknownFields, $unknownFields, input, maxSize);
		}
	}
}	

	// The accumulated list is switched to read-only only after every element has been added.
	if (temp_payments instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList ual) {
	ual.makeReadOnly();
}
	if($unknownFields != null) {
                // Unknown fields end up ordered by UnknownField's comparison rather than by
                // arrival order.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
        }
        return new NodePayments(temp_last_node_fee_distribution_time,temp_payments,$unknownFields);

        }catch (Exception anyException) {
            // A ParseException is rethrown as is; anything else, including the buffer exceptions
            // from the length checks and IOExceptions from defaultCase, is wrapped in a
            // ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Any unmatched tag ends in one of five ways: field 0 or wire type above 5 throws; a field the
     * schema knows throws as a bad tag; an unknown field throws in strict mode, is appended when
     * parseUnknownFields is set, and is otherwise skipped. Skipping or extracting advances the
     * input past the value, so the loop never rereads value bytes as a tag.
     */
    private List<UnknownField> defaultCase(final int tag,final int field,final FieldDefinition f,final boolean strictMode, final boolean parseUnknownFields,final List<UnknownField> $unknownFields,final ReadableSequentialData input,final int maxSize) 
		    throws ParseException, IOException {
		    int wireType = tag & 7;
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
		if(parseUnknownFields) {
	                // The list is created lazily, so a message with no kept unknown fields passes
	                // null to the record.
	                List<UnknownField> localUnknownFields = $unknownFields == null ? new ArrayList<>($initialSizeOfUnknownFieldsArray): $unknownFields;
		    localUnknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
	return localUnknownFields;
		} else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
		}
            }
        } else {
            throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "]" + " wireType [" + wireType + "]");
        }
	return $unknownFields;
	}


    	@Override
        protected final void writeImpl(@NonNull NodePayments data, @NonNull WritableSequentialData out) throws IOException {
	// The known fields are written in field-number order: the timestamp first, then each payment.
	ProtoWriterTools.writeMessage(out, NodePaymentsSchema.LAST_NODE_FEE_DISTRIBUTION_TIME, data.lastNodeFeeDistributionTime(),Timestamp.PROTOBUF);	ProtoWriterTools.writeMessageList(out, NodePaymentsSchema.PAYMENTS, data.payments(),NodePayment.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
		    // The tag is rebuilt from the stored field and wire-type ordinal; for example, field 5
		    // with ordinal 2 gives 42.
		    var tag = (uf.field() << 3) | uf.wireType().ordinal(); 
		    out.writeVarInt(tag, false); 
  		// The stored bytes are written verbatim after the tag.
  		uf.bytes().writeTo(out);
        });
        }
        }
        
        @Override
        protected final int writeImpl(@NonNull NodePayments data, @NonNull byte[] output, int startOffset) {
        // Each helper returns the number of bytes it wrote, so offset always points at the next
        // free byte.
        int offset = startOffset;
	offset += ProtoArrayWriterTools.writeMessage(output, offset, NodePaymentsSchema.LAST_NODE_FEE_DISTRIBUTION_TIME, data.lastNodeFeeDistributionTime(),Timestamp.PROTOBUF);	offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodePaymentsSchema.PAYMENTS, data.payments(),NodePayment.PROTOBUF);
        // An empty unknown-field list makes this loop a no-op, with no separate check needed.
        for(var uf : data.getUnknownFields()) {
	    var tag = (uf.field() << 3) | uf.wireType().ordinal(); 
	    offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
	    offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the bytes written by this call, not the final position in the array.
        return offset - startOffset;
        }
    	@Override
    	public int measureRecord(NodePayments data) {
            // The size comes from the record itself, so it must agree with what both writeImpl
            // variants produce.
            return data.protobufSize();
    	}

  	@Override
  	public NodePayments getDefaultInstance() { return NodePayments.DEFAULT; }
        
    }
