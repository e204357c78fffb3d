/*
 * Holds four command slots, each first filled with one shared NoCommand so that pressing an unset
 * slot does nothing; setControlCarCommand replaces a slot and buttonWasPressed runs it.
 */
package com.rental.pay.command;

public class DepositControl {

    private DepositCommand[] carCommands;

    public DepositControl() {
        carCommands = new DepositCommand[COMMAND_COUNT];
        DepositCommand noCommand = new NoCommand();
        for (int i = 0; i < COMMAND_COUNT; i++) {
            carCommands[i] = noCommand;
        }
    }

    public void setControlCarCommand(int slot, DepositCommand carCommand) {
        carCommands[slot] = carCommand;
    }

    /**
     * A slot outside 0 to 3 throws ArrayIndexOutOfBoundsException.
     */
    public void buttonWasPressed(int slot) {
        carCommands[slot].execute();
    }


    private static final int COMMAND_COUNT = 4;


    public static final int REFUND = 0;

}
