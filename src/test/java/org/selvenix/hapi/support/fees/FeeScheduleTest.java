/*
 * Round-trips a FeeSchedule that uses nested records, lists, enums and a pricing curve through the
 * protobuf and JSON codecs. It also checks that ExtraFeeReference keeps an Extra number that the
 * enum does not define and writes it back unchanged.
 */
package org.selvenix.hapi.support.fees;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import java.util.HexFormat;
import java.util.List;
import org.junit.jupiter.api.Test;

class FeeScheduleTest {

    /** A fee schedule with extras, and a service whose fee definition refers to an extra and has variable rates. */
    static final FeeSchedule SCHEDULE = FeeSchedule.newBuilder()
            .node(new NodeFee(100_000L, List.of(new ExtraFeeReference(Extra.SIGNATURES, 1))))
            .network(new NetworkFee(9))
            .unreadable(new UnreadableTransactionFee(500L))
            .extras(new ExtraFeeDefinition(Extra.SIGNATURES, 10_000L), new ExtraFeeDefinition(Extra.KEYS, 2_000L))
            .services(new ServiceFeeSchedule("Crypto", List.of(ServiceFeeDefinition.newBuilder()
                    .name(EvnoviaFunctionality.CRYPTO_TRANSFER)
                    .baseFee(1_000L)
                    .extras(new ExtraFeeReference(Extra.KEYS, 2))
                    .highVolumeRates(new VariableRateDefinition(4, PricingCurve.newBuilder()
                            .piecewiseLinear(new PiecewiseLinearCurve(List.of(new PiecewiseLinearPoint(5_000, 2))))
                            .build()))
                    .build())))
            .build();

    @Test
    void feeScheduleRoundTripsThroughBothCodecs() throws Exception {
        final Bytes protobuf = FeeSchedule.PROTOBUF.toBytes(SCHEDULE);
        // The measured size must equal the written length, since buffers are sized from it.
        assertEquals(protobuf.length(), FeeSchedule.PROTOBUF.measureRecord(SCHEDULE));
        // parseStrict rejects unknown fields, so the written bytes may use only fields the schema
        // knows.
        assertEquals(SCHEDULE, FeeSchedule.PROTOBUF.parseStrict(protobuf.toReadableSequentialData()));

        final String json = FeeSchedule.JSON.toJSON(SCHEDULE);
        // The JSON text is the failure message, so a mismatch shows what was written.
        assertEquals(SCHEDULE, FeeSchedule.JSON.parse(Bytes.wrap(json).toReadableSequentialData()), json);
    }

    @Test
    void anEnumNumberTheEnumDoesNotKnowIsKeptAndWrittenBack() throws Exception {
        // field 1 (name) = 999, field 2 (included_count) = 3
        final Bytes bytes = Bytes.wrap(HexFormat.of().parseHex("08e7071003"));
        final ExtraFeeReference reference = ExtraFeeReference.PROTOBUF.parse(bytes.toReadableSequentialData());
        // 999 is not a constant of Extra, so name() gives UNRECOGNIZED while nameProtoOrdinal
        // keeps the number as it was read.
        assertEquals(Extra.UNRECOGNIZED, reference.name());
        assertEquals(999, reference.nameProtoOrdinal());
        // Writing uses the kept number rather than UNRECOGNIZED, so the bytes come back unchanged.
        assertEquals(bytes, ExtraFeeReference.PROTOBUF.toBytes(reference));
    }
}
