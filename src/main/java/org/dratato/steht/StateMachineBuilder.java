/*
 * Fluent builder that records allowed transitions between states of a fixed set, each with an
 * optional action, into a TransitionTable, then passes that table and a chosen start state to a
 * StateMachine. Calls chain like from(a).to(b).to(c).from(d).to(e).startAt(a), where each to()
 * adds a transition from the state given to the latest from().
 */
package org.dratato.steht;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StateMachineBuilder<S> {
    private static final Logger log = LoggerFactory.getLogger(StateMachineBuilder.class);

    private final TransitionTable<S> transitions;

    private StateMachineBuilder(S[] validStates) {
        this.transitions = TransitionTable.create(validStates);
    }

    /**
     * The valid states are the enum's constants, in declaration order.
     */
    public static <T extends Enum<T>> StateMachineBuilder<T> with(Class<T> enumClass) {
        return new StateMachineBuilder<>(enumClass.getEnumConstants());
    }

    public static <T> StateMachineBuilder<T> with(T[] states) {
        return new StateMachineBuilder<>(states);
    }

    public TransitionFrom from(S state) {
        return new TransitionFrom(state);
    }

    public StateMachine<S> startAt(S initialState) {
        log.trace("Creating state machine starting at {}, with following configuration:\n{}", initialState, transitions);

        return new StateMachine<>(transitions, initialState);
    }

    public class TransitionFrom {
        private final S from;

        private TransitionFrom(S from) {
            this.from = from;
        }

        public TransitionTo to(S state, Runnable transition) {
            transitions.addTransition(from, state, transition);

            return new TransitionTo(from);
        }

        public TransitionTo to(S state) {
            // Shorthand for a transition that has no action.
            return to(state, null);
        }

        /**
         * Returned by each to(), so chained to() calls keep the same source state, while from()
         * and startAt() go back to the outer builder.
         */
        public class TransitionTo extends TransitionFrom {
            private TransitionTo(S from) {
                super(from);
            }

            public TransitionFrom from(S state) {
                return StateMachineBuilder.this.from(state);
            }

            public StateMachine<S> startAt(S initialState) {
                return StateMachineBuilder.this.startAt(initialState);
            }
        }
    }
}
