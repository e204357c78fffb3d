/*
 * A single deposit action, run with no arguments through execute.
 */
package com.rental.pay.command;

public interface DepositCommand {

    void execute();
}
