package app.state;

import androidx.annotation.NonNull;

/**
 * Listener that receives state values.
 * StateT 과 함께 사용되는 클래스
 */
public interface StateListener<StateT> {
    /**
     * Called with a new state value.
     * 상태 값이 전달될 때 호출이 된다.
     */
    void onStateChanged(@NonNull StateT newState);
}
