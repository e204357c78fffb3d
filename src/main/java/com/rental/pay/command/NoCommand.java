/*
 * A command that does nothing, used to fill empty DepositControl slots.
 */
package com.rental.pay.command;

public class NoCommand implements DepositCommand {

    @Override
    public void execute() {

    }
}
