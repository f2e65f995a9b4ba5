/*
 * Declares the message text view and a nullable MainViewModel slot for a progress screen binding.
 * A subclass constructor hands in the progress bar and message view, keeping only the message view
 * as a public field. Implementing setViewModel is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmezo.registration.main.MainViewModel;

public abstract class ProgressTextBinding extends ViewDataBinding {


	// views
	@NonNull
	public final TextView messageView;

	// variables
	@Nullable
	protected MainViewModel viewModel;

	protected ProgressTextBinding( final Object bindingComponent, final View root, final int localFieldCount
			, @NonNull final ProgressBar progressBar
			, @NonNull final TextView messageView
	) {
		super( bindingComponent, root, localFieldCount );

		this.messageView = messageView;
	}

	public abstract void setViewModel( @Nullable MainViewModel viewModel );
}
