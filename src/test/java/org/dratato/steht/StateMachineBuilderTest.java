/*
 * Builds machines from an enum class and from an array, and checks that actions run only on edges
 * that have them and that undeclared states or edges are refused.
 */
package org.dratato.steht;

import static org.junit.Assert.*;

import org.junit.Test;

public class StateMachineBuilderTest {
    enum Door { OPEN, CLOSED, LOCKED }

    @Test
    public void enumMachineRunsActionsAlongTransitions() {
        StringBuilder actions = new StringBuilder();
        // CLOSED gets two targets, LOCKED and OPEN; only the OPEN to CLOSED edge carries an
        // action.
        StateMachine<Door> door = StateMachineBuilder.with(Door.class)
                .from(Door.OPEN).to(Door.CLOSED, () -> actions.append("close"))
                .from(Door.CLOSED).to(Door.LOCKED).to(Door.OPEN)
                .startAt(Door.OPEN);
        door.transitionTo(Door.CLOSED);
        door.transitionTo(Door.LOCKED);
        assertEquals(Door.LOCKED, door.getState());
        // The CLOSED to LOCKED move had no action, so exactly one append happened.
        assertEquals("close", actions.toString());
    }

    @Test
    public void arrayMachineRefusesWhatWasNotDeclared() {
        StateMachineBuilder<String> builder = StateMachineBuilder.with(new String[]{"a", "b"});
        builder.from("a").to("b");
        StateMachine<String> machine = builder.startAt("a");
        machine.transitionTo("b");
        // Only a to b was declared, so the reverse throws and the state remains b.
        assertThrows(IllegalStateException.class, () -> machine.transitionTo("a"));
        assertEquals("b", machine.getState());
        // An unknown state fails whether it is used as a source, a target or a start.
        assertThrows(IllegalArgumentException.class, () -> builder.from("x").to("a"));
        assertThrows(IllegalArgumentException.class, () -> builder.from("a").to("x"));
        assertThrows(IllegalArgumentException.class, () -> builder.startAt("x"));
    }
}
