/*
 * Keeps a current state and moves it only along edges recorded in a TransitionTable, running each
 * edge's action before switching.
 */
package org.dratato.steht;

import java.util.Map;

public class StateMachine<S> {
    private final TransitionTable<S> transitions;
    private S state;

    StateMachine(TransitionTable<S> transitions, S initialState) {
        // Called only to validate: an unknown initial state throws IllegalArgumentException before
        // any field is set.
        transitions.targets(initialState);
        this.transitions = transitions;
        this.state = initialState;
    }

    public S getState() {
        return state;
    }

    public void transitionTo(S state) {
        Map<S, Runnable> targets = transitions.targets(this.state);
        if (!targets.containsKey(state)) {
            throw new IllegalStateException("No transition from " + this.state + " to " + state);
        }
        Runnable transition = targets.get(state);
        // A declared edge may carry a null action, and the state still changes; if the action
        // throws, the state stays put.
        if (transition != null) {
            transition.run();
        }
        this.state = state;
    }
}
