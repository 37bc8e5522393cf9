package app.audio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

// Observers are wrapped in ObserverWrapper; only one of them is meant to be notified of changes.
public final class SingleLiveEvent extends MutableLiveData {
   public final ArrayList wrappers;

   public SingleLiveEvent() {
      this.pending = new AtomicBoolean(false);
      this.wrappers = new ArrayList(2);
   }

   @Override
   public final void observe(LifecycleOwner owner, Observer observer) {
      // Only a warning: the observer is still registered even when others are active.
      if (this.hasActiveObservers()) {
         Logs.logger.warn("Multiple observers registered but only one will be notified of changes.");
      }

      // The wrapper is kept in wrappers, so removeObserver given the plain observer finds it.
      ObserverWrapper wrapper = new ObserverWrapper(this, observer);
      super.observe(owner, wrapper);
      this.wrappers.add(wrapper);
   }

   @Override
   public final void observeForever(Observer observer) {
      if (this.hasActiveObservers()) {
         Logs.logger.warn("Multiple observers registered but only one will be notified of changes.");
      }

      ObserverWrapper wrapper = new ObserverWrapper(this, observer);
      super.observeForever(wrapper);
      this.wrappers.add(wrapper);
   }

   @Override
   public final void removeObserver(Observer observer) {
      // A wrapper passed in directly (also when its owner ends) goes straight to the parent and
      // leaves wrappers.
      if (observer instanceof ObserverWrapper) {
         super.removeObserver(observer);
         this.wrappers.remove(observer);
      } else {
         // Remove every wrapper that was created for the given observer
         ArrayList listWrappersToRemove = new ArrayList();
         Iterator wrapperIterator = this.wrappers.iterator();

         while(wrapperIterator.hasNext()) {
            Object element = wrapperIterator.next();
            if (ValueChecks.equal(((ObserverWrapper)element).observer, observer)) {
               listWrappersToRemove.add(element);
            }
         }

         // Matches are collected first, so wrappers is not modified while it is being iterated.
         if (!listWrappersToRemove.isEmpty()) {
            this.wrappers.removeAll(listWrappersToRemove);
            Iterator removeIterator = listWrappersToRemove.iterator();

            while(removeIterator.hasNext()) {
               Object element = removeIterator.next();
               super.removeObserver((ObserverWrapper)element);
            }
         }
      }

   }

   public final AtomicBoolean pending;

   // A new value is pending until one observer has received it.
   @Override
   public final void setValue(Object value) {
      this.pending.set(true);
      super.setValue(value);
   }
}
