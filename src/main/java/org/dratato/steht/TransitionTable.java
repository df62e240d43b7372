/*
 * Maps each valid state to its permitted targets and their optional actions; create fixes the set
 * of states, addTransition fills in edges, and targets is the one lookup that rejects unknown
 * states.
 */
package org.dratato.steht;

import java.util.LinkedHashMap;
import java.util.Map;

class TransitionTable<S> {
    private final Map<S, Map<S, Runnable>> transitions = new LinkedHashMap<>();

    static <S> TransitionTable<S> create(S[] validStates) {
        TransitionTable<S> table = new TransitionTable<>();
        for (S state : validStates) {
            table.transitions.put(state, new LinkedHashMap<>());
        }
        return table;
    }

    void addTransition(S from, S to, Runnable transition) {
        // Checked first so that an unknown target throws before anything is stored; adding the
        // same edge again replaces its action.
        targets(to);
        targets(from).put(to, transition);
    }

    Map<S, Runnable> targets(S state) {
        Map<S, Runnable> targets = transitions.get(state);
        if (targets == null) {
            throw new IllegalArgumentException("Not a valid state: " + state);
        }
        return targets;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        // The LinkedHashMaps keep states in insertion order, giving one line per state such as
        // "OPEN -> [CLOSED]".
        transitions.forEach((from, targets) -> text.append(from).append(" -> ").append(targets.keySet()).append('\n'));
        return text.toString();
    }
}
