/*
 * Checks that the contract service's system delete and undelete handlers refuse at every stage:
 * for each one, pureChecks and preHandle must throw PreCheckException and handle must throw
 * HandleException, all carrying NOT_SUPPORTED, and calculateFees must return Fees.FREE.
 */
package com.evnovia.node.app.service.contract.impl.handlers;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.node.app.spi.fees.FeeContext;
import com.evnovia.node.app.spi.fees.Fees;
import com.evnovia.node.app.spi.workflows.HandleContext;
import com.evnovia.node.app.spi.workflows.HandleException;
import com.evnovia.node.app.spi.workflows.PreCheckException;
import com.evnovia.node.app.spi.workflows.PreHandleContext;
import com.evnovia.node.app.spi.workflows.PureChecksContext;
import com.evnovia.node.app.spi.workflows.TransactionHandler;
import java.util.List;
import org.junit.jupiter.api.Test;

class ContractSystemHandlersTest {

    @Test
    void systemDeleteAndUndeleteAreRejectedAtEveryStageAndChargeNothing() {
        final List<TransactionHandler> handlers = List.of(
                ContractSystemDeleteHandler_Factory.create().get(),
                ContractSystemUndeleteHandler_Factory.create().get());
        for (final TransactionHandler handler : handlers) {
            // The contexts are empty anonymous implementations of interfaces with no methods, so
            // the handlers can read nothing from them and must reject on their kind alone;
            // assertSame works because each enum constant is a single instance.
            assertSame(
                    ResponseCodeEnum.NOT_SUPPORTED,
                    assertThrows(PreCheckException.class, () -> handler.pureChecks(new PureChecksContext() {}))
                            .responseCode());
            assertSame(
                    ResponseCodeEnum.NOT_SUPPORTED,
                    assertThrows(PreCheckException.class, () -> handler.preHandle(new PreHandleContext() {}))
                            .responseCode());
            assertSame(
                    ResponseCodeEnum.NOT_SUPPORTED,
                    assertThrows(HandleException.class, () -> handler.handle(new HandleContext() {}))
                            .responseCode());
            // Identity check: calculateFees must return the FREE constant itself, not an equal new
            // Fees.
            assertSame(Fees.FREE, handler.calculateFees(new FeeContext() {}));
        }
    }
}
